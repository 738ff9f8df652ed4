/*
 * Exposes the enabled flag and the interval index as flows, with changes sent in through dispatch.
 */
package repository

import kotlinx.coroutines.flow.Flow

interface SettingsStore {
    fun enabledFlow(): Flow<Boolean>
    fun intervalFlow(): Flow<Int>
    fun dispatch(event: Any)
}
