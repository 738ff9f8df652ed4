package Y2

import dagger.hilt.EntryPoints

object k_2 {
    @JvmStatic
    fun <T> h(cls: Class<T>, owner: Any): T = EntryPoints.get(owner, cls)
}
