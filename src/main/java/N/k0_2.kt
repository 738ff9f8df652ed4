package N

class k0_2(block: suspend (SequenceScope<Any?>) -> Unit, flags: Int) : Sequence<Any?> {
    // Held with SequenceScope as receiver: inside iterator { } only calls on that receiver may suspend.
    private val body: suspend SequenceScope<Any?>.() -> Unit = block
    override fun iterator(): Iterator<Any?> = kotlin.sequences.iterator { body() }
}
