/*
 * An interface with a no-argument call and a call taking an integer and any nullable value.
 */
package h0

interface b_2 {
    fun f()
    fun g(i: Int, o: Any?)
}
