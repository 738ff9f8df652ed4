/*
 * Interface that builds a Continuation<Unit> from a receiver and a completion continuation.
 */
package Y4

import kotlin.coroutines.Continuation

interface a_2 {
    fun create(receiver: Any?, completion: Continuation<Any?>): Continuation<Unit>
}
