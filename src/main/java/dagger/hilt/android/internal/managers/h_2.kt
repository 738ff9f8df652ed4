package dagger.hilt.android.internal.managers

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts

object h_2 {
    @JvmStatic
    fun y0(className: String, throwable: Throwable) {
        throwable.stackTrace = throwable.stackTrace
            .filterNot { it.className == className || it.className.startsWith(className + "$") }
            .toTypedArray()
    }
    @JvmStatic
    fun Z(context: Context): Application = Contexts.getApplication(context)
}
