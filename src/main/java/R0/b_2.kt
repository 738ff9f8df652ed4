/*
 * Interface with two Float getters, two Float tests, an emptiness check and a b1.a_2 getter.
 */
package R0

interface b_2 {
    fun a(): Float
    fun b(f: Float): Boolean
    fun c(): Float
    fun d(): b1.a_2
    fun h(f: Float): Boolean
    fun isEmpty(): Boolean
}
