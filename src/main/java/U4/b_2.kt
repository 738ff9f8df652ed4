// List builder over an ArrayList that turns read-only once built.
package U4

class b_2 : AbstractMutableList<Any?>() {
    private val list = ArrayList<Any?>()
    // Backing root builder; null for a root builder.
    @JvmField
    var r: b_2? = null
    // True once built: mutators then throw.
    @JvmField
    var q = false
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
