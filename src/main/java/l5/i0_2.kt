// Handler called when a job completes, with the failure cause or null.
package l5

fun interface i0_2 {
    fun invoke(cause: Throwable?)
}
