// Receiver of profile-installer diagnostics and results.
package h0

interface b_2 {
    fun f()
    fun g(i: Int, o: Any?)
}
