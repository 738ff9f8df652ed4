/*
 * Carries the new on/off value that SettingsStoreImpl stores under enabled.
 */
package event

data class ChangeEvent(val enabled: Boolean)
