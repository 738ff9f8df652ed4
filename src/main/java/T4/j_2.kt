package T4

/**
 * A Collection gives its exact size; other iterables are never walked.
 */
object j_2 {
    // Size of a collection, or 10 for any other iterable.
    @JvmStatic
    fun G(iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else 10
}
