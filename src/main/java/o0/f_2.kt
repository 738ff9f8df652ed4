package o0

typealias f_2 = androidx.savedstate.SavedStateRegistryOwner
