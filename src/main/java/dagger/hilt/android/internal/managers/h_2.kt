/*
 * Removes from a throwable's stack trace every frame of the named class and of its nested classes.
 */
package dagger.hilt.android.internal.managers

object h_2 {
    @JvmStatic
    fun y0(className: String, throwable: Throwable) {
        throwable.stackTrace = throwable.stackTrace
            .filterNot { it.className == className || it.className.startsWith(className + "$") }
            .toTypedArray()
    }
}
