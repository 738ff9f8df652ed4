/*
 * A list backed by a private ArrayList that can be frozen. While q is true, set, add and removeAt
 * throw UnsupportedOperationException, but reads still work.
 */
package U4

class b_2 : AbstractMutableList<Any?>() {
    private val list = ArrayList<Any?>()
    @JvmField
    var r: b_2? = null
    @JvmField
    var q = false
    /**
     * Always equal to size.
     */
    val p: Int
        get() = list.size
    override val size: Int
        get() = list.size
    override fun get(index: Int): Any? = list[index]
    override fun set(index: Int, element: Any?): Any? {
        l()
        return list.set(index, element)
    }
    override fun add(index: Int, element: Any?) {
        l()
        list.add(index, element)
    }
    override fun removeAt(index: Int): Any? {
        l()
        return list.removeAt(index)
    }
    fun l() {
        if (q) throw UnsupportedOperationException()
    }
    companion object {
        @JvmField
        val t = b_2().apply { q = true }
    }
}
