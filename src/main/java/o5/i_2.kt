package o5

interface i_2 {
    suspend fun emit(value: Any?)
}
