// Sequence block that yields a view and then every view below it, depth first.
package N

import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.Continuation

class n0_2(private val view: View, completion: Continuation<*>?) : suspend (SequenceScope<Any?>) -> Unit {
    // SequenceScope lets a block suspend only on its own receiver, so the walk is a receiver
    // lambda, called through the plain function type with the scope as its argument.
    private val walk: suspend SequenceScope<Any?>.() -> Unit = {
        yield(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                yieldAll(k0_2(n0_2(view.getChildAt(i), null), 0))
            }
        }
    }
    override suspend fun invoke(scope: SequenceScope<Any?>) {
        val block: suspend (SequenceScope<Any?>) -> Unit = walk
        block(scope)
    }
}
