package j5

object h_2 {
    @JvmStatic
    fun h0(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)
}
