package kotlin.jvm.internal

typealias h_2 = FunctionBase<*>
