package event

// Turns the automatic wallpaper change on or off.
data class ChangeEvent(val enabled: Boolean)
