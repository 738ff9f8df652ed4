// Component that owns a saved-state registry.
package o0

typealias f_2 = androidx.savedstate.SavedStateRegistryOwner
