// Continuation that can be wrapped by its context's dispatcher.
package Y4

import kotlin.coroutines.Continuation

interface c_2 {
    fun intercepted(): Continuation<Any?>
}
