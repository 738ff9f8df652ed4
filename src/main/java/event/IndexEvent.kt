package event

// Picks the automatic change's interval, by its index in the intervals array.
data class IndexEvent(val index: Int)
