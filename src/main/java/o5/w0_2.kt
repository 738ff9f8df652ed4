package o5

class w0_2(@JvmField val n: Throwable) : i_2 {
    override suspend fun emit(value: Any?) {
        throw n
    }
}
