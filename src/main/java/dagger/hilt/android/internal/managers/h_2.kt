package dagger.hilt.android.internal.managers

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

object h_2 {
    @JvmStatic
    fun y0(className: String, throwable: Throwable) {
        throwable.stackTrace = throwable.stackTrace
            .filterNot { it.className == className || it.className.startsWith(className + "$") }
            .toTypedArray()
    }
    @JvmStatic
    fun Z(context: Context): Application = Contexts.getApplication(context)
    // start is a CoroutineStart index; bit 2 of mask means start was left at DEFAULT.
    @JvmStatic
    fun i0(scope: CoroutineScope, context: CoroutineContext, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context, if ((mask and 2) != 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start], block)
    @JvmStatic
    suspend fun <T> U(flow: Flow<T>): T = flow.first()
}
