package n5

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator

class i_2(private val channel: Channel<Any?>) {
    fun iterator(): Iter = Iter(channel.iterator())
    fun d(cause: CancellationException?) {
        channel.cancel(cause)
    }
    class Iter(private val source: ChannelIterator<Any?>) {
        suspend fun b(): Boolean = source.hasNext()
        fun c(): Any? = source.next()
    }
}
