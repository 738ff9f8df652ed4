/*
 * Looks up Throwable.addSuppressed once by reflection; the result is null when the method does not
 * exist.
 */
package Z4

import java.lang.reflect.Method

object a_2 {
    @JvmField
    val a: Method? = try {
        Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
    } catch (e: NoSuchMethodException) {
        null
    }
}
