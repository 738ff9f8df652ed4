/*
 * A fun interface taking a nullable Throwable, so a lambda can stand in for it.
 */
package l5

fun interface i0_2 {
    fun invoke(cause: Throwable?)
}
