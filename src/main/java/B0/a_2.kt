/*
 * Throws NullPointerException when given null and does nothing otherwise.
 */
package B0

object a_2 {
    @JvmStatic
    fun p(o: Any?) {
        if (o == null) throw NullPointerException()
    }
}
