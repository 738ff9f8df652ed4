package j5

object h_2 {
    @JvmStatic
    fun h0(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)
    @JvmStatic
    fun d0(s: String, delimiter: String, missing: String): String = s.substringBeforeLast(delimiter, missing)
}
