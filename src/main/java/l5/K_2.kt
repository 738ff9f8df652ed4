package l5

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object K_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
