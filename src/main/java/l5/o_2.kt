/*
 * Wraps a Job that N creates and forwards each handler registration to it. N must run before C, or
 * reading the lateinit job throws.
 */
package l5

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

class o_2(val active: Boolean) : e0_2 {
    lateinit var job: CompletableJob
        private set
    fun N(parent: Job?) {
        // Each call replaces the job, and handlers registered earlier stay on the old one.
        job = Job(parent)
    }
    @OptIn(InternalCoroutinesApi::class)
    override fun C(onCancelling: Boolean, invokeImmediately: Boolean, handler: i0_2): DisposableHandle =
        job.invokeOnCompletion(onCancelling, invokeImmediately) { handler.invoke(it) }
}
