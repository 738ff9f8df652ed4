// Key-value state of a ViewModel that survives process death.
package androidx.lifecycle

typealias O_2 = SavedStateHandle
