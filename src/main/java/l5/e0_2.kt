package l5

interface e0_2 {
    fun C(onCancelling: Boolean, invokeImmediately: Boolean, handler: i0_2): kotlinx.coroutines.DisposableHandle
}
