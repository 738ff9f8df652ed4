// Compiled Kotlin function that reports its arity.
package kotlin.jvm.internal

typealias h_2 = FunctionBase<*>
