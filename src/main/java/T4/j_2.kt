package T4

import java.io.File

object j_2 {
    // Size of a collection, or 10 for any other iterable.
    @JvmStatic
    fun G(iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else 10
    @JvmStatic
    fun H(dir: File): Boolean = dir.deleteRecursively()
}
