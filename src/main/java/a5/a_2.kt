/*
 * Reads Build.VERSION.SDK_INT by reflection; the result is null on any failure, for example off
 * Android.
 */
package a5

object a_2 {
    @JvmField
    val a: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").getInt(null)
    } catch (e: Throwable) {
        null
    }
}
