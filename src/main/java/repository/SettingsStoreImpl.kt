/*
 * Keeps each setting in shared preferences and mirrors it in a state flow seeded from the stored
 * value, with defaults false and 0. dispatch writes the preference asynchronously with apply and
 * then sets the flow, so collectors see the change at once. Event types other than ChangeEvent and
 * IndexEvent are ignored.
 */
package repository

import android.content.Context
import event.ChangeEvent
import event.IndexEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class SettingsStoreImpl(context: Context) : SettingsStore {
    private val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    private val enabled = MutableStateFlow(preferences.getBoolean("enabled", false))
    private val interval = MutableStateFlow(preferences.getInt("interval", 0))

    override fun enabledFlow(): Flow<Boolean> = enabled

    override fun intervalFlow(): Flow<Int> = interval

    override fun dispatch(event: Any) {
        when (event) {
            is ChangeEvent -> {
                preferences.edit().putBoolean("enabled", event.enabled).apply()
                enabled.value = event.enabled
            }
            is IndexEvent -> {
                preferences.edit().putInt("interval", event.index).apply()
                // A StateFlow does not re-emit a value equal to the current one, so dispatching
                // the same index twice notifies collectors only once.
                interval.value = event.index
            }
        }
    }
}
