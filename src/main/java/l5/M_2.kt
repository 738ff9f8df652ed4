package l5

typealias M_2 = kotlinx.coroutines.DisposableHandle
