// Stand-in for the native key library: it holds no key, so nothing is decrypted.
package com.lanberia.app.cipher

import android.content.Context

object NativeObject {
    fun initVector(context: Context): String = ""
    fun key(context: Context): String = ""
}
