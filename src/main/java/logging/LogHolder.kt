/*
 * Holds one shared AlarmLog that writes either a debug line or an error line through Timber.
 */
package logging

import timber.log.Timber

object LogHolder {
    val tree = AlarmLog()

    class AlarmLog {
        fun f() = Timber.d("alarm status checked")
        fun g() = Timber.e("alarm status check failed")
    }
}
