/*
 * Holds one mutable field of any type, starting as null.
 */
package d

class a_2 {
    @JvmField
    var o: Any? = null
}
