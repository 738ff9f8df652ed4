package androidx.lifecycle

typealias O_2 = SavedStateHandle
