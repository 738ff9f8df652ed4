/*
 * Wraps a two-argument function as a suspend block and turns it into a coroutine that has not yet
 * started. Resuming this continuation starts the coroutine or carries it on.
 */
package X4

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

open class b_2(
    receiver: Any?,
    block: (Any?, Continuation<Any?>) -> Any?,
    completion: Continuation<Any?>
) : Continuation<Unit> {
    @Suppress("UNCHECKED_CAST")
    private val coroutine = (block as suspend (Any?) -> Any?).createCoroutineUnintercepted(receiver, completion)
    override val context: CoroutineContext = completion.context
    override fun resumeWith(result: Result<Unit>) {
        coroutine.resumeWith(result)
    }
}
