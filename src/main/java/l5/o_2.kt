// Job that hands on to a kotlinx CompletableJob.
package l5

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

class o_2(val active: Boolean) : e0_2 {
    lateinit var job: CompletableJob
        private set
    // Makes the job, as a child of parent when one is given.
    fun N(parent: Job?) {
        job = Job(parent)
    }
    @OptIn(InternalCoroutinesApi::class)
    override fun C(onCancelling: Boolean, invokeImmediately: Boolean, handler: i0_2): M_2 =
        job.invokeOnCompletion(onCancelling, invokeImmediately) { handler.invoke(it) }
}
