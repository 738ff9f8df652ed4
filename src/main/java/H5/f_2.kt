package H5

import okio.Buffer

class f_2 {
    private val buffer = Buffer()
    val o: Long
        get() = buffer.size
    fun p0(b: Int) {
        buffer.writeByte(b)
    }
    fun v0(s: String) {
        buffer.writeUtf8(s)
    }
    fun g0(count: Long): ByteArray = buffer.readByteArray(count)
}
