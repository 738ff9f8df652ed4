/*
 * A read-only set backed by an array. Its size is the array length, fixed at construction, and w
 * is a shared empty instance.
 */
package m3

class a0_2(private val elements: Array<Any?>) : AbstractSet<Any?>() {
    @JvmField
    val u: Int = elements.size
    override val size: Int
        get() = u
    override fun iterator(): Iterator<Any?> = elements.iterator()
    companion object {
        @JvmField
        val w = a0_2(emptyArray())
    }
}
