/*
 * Holds one public list of nullable values, which starts empty and can be changed.
 */
package S

class a_2 {
    @JvmField
    val a = ArrayList<Any?>()
}
