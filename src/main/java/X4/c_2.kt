/*
 * Same as b_2, but runs under the given context rather than the completion's context.
 */
package X4

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class c_2(
    completion: Continuation<Any?>,
    override val context: CoroutineContext,
    block: (Any?, Continuation<Any?>) -> Any?,
    receiver: Any?
) : b_2(receiver, block, completion)
