/*
 * Declares one method that takes two flags and an i0_2 handler and returns a DisposableHandle.
 */
package l5

import kotlinx.coroutines.DisposableHandle

interface e0_2 {
    fun C(onCancelling: Boolean, invokeImmediately: Boolean, handler: i0_2): DisposableHandle
}
