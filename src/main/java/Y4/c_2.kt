/*
 * Interface for objects that return an intercepted continuation of nullable values.
 */
package Y4

import kotlin.coroutines.Continuation

interface c_2 {
    fun intercepted(): Continuation<Any?>
}
