/*
 * A flow collector that throws its stored Throwable as soon as any value is emitted.
 */
package o5

import kotlinx.coroutines.flow.FlowCollector

class w0_2(@JvmField val n: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw n
    }
}
