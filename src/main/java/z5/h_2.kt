package z5

import u5.C_2

class h_2(
    @JvmField val protocol: C_2,
    @JvmField val code: Int,
    @JvmField val message: String
)
