/*
 * Carries an interval index, which SettingsStoreImpl persists under "interval".
 */
package event

data class IndexEvent(val index: Int)
