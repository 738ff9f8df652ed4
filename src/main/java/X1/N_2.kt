package X1

interface N_2 {
    fun isReady(): Boolean
    fun i()
    fun j(l: Long): Int
    fun k(holder: r1.d_2, buffer: B1.i_2, i: Int): Int
}
