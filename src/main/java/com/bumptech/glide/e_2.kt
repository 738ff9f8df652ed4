package com.bumptech.glide

import X1.N_2

import android.database.sqlite.SQLiteDatabase
import android.graphics.Path
import android.os.Bundle
import android.text.Spannable
import android.text.TextUtils
import android.text.method.KeyListener
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.lifecycle.O_2
import androidx.preference.ListPreference
import androidx.preference.Preference

import java.io.IOException
import java.net.ProtocolException

import u5.C_2

/**
 * Default implementations for several interfaces, mostly no-ops, fixed values or identity
 * pass-throughs, for subclasses to override selectively.
 */
open class e_2 : h0.b_2, i0.d_2, R0.b_2, N_2, b_2
{
    override fun a(): Float {
        return 1.0f
    }

    override fun b(f: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    open fun u() {
    }

    override fun build(): s1.g_2 {
        return s1.g_2()
    }

    override fun c(): Float {
        return 0.0f
    }

    override fun d(): b1.a_2 {
        throw IllegalStateException("not implemented")
    }

    open fun w(): Boolean {
        return false
    }


    open fun x(spannable: Spannable): Boolean {
        return false
    }

    open fun q(listener: KeyListener): KeyListener {
        return listener
    }

    open fun y(connection: InputConnection, info: EditorInfo): InputConnection {
        return connection
    }

    open fun A(z: Boolean) {
    }

    open fun B(z: Boolean) {
    }

    open fun E(i: Int) {
    }

    open fun D() {
    }

    open fun C(z: Boolean) {
    }

    override fun e(preference: Preference): CharSequence? {
        val preference1 = preference as ListPreference
        return if (TextUtils.isEmpty(preference1.entry)) {
            preference1.context.getString(2131951884)
        } else {
            preference1.entry
        }
    }

    override fun f() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    // Codes 6, 7 and 8 go to the error log with o cast to Throwable; every other code goes to
    // debug. Codes not in the table, such as 9, log an empty message.
    override fun g(i: Int, o: Any?) {
        var str = ""
        if (i == 6 || i == 7 || i == 8) {
            when (i) {
                1 -> str = "RESULT_INSTALL_SUCCESS"
                2 -> str = "RESULT_ALREADY_INSTALLED"
                3 -> str = "RESULT_UNSUPPORTED_ART_VERSION"
                4 -> str = "RESULT_NOT_WRITABLE"
                5 -> str = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                6 -> str = "RESULT_BASELINE_PROFILE_NOT_FOUND"
                7 -> str = "RESULT_IO_EXCEPTION"
                8 -> str = "RESULT_PARSE_EXCEPTION"
                10 -> str = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                11 -> str = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
            Log.e("ProfileInstaller", str, o as Throwable?)
            return
        }
        when (i) {
            1 -> str = "RESULT_INSTALL_SUCCESS"
            2 -> str = "RESULT_ALREADY_INSTALLED"
            3 -> str = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> str = "RESULT_NOT_WRITABLE"
            5 -> str = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> str = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> str = "RESULT_IO_EXCEPTION"
            8 -> str = "RESULT_PARSE_EXCEPTION"
            10 -> str = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> str = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        Log.d("ProfileInstaller", str)
    }

    override fun h(f: Float): Boolean {
        return false
    }

    override fun i() {
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun j(l: Long): Int {
        return 0
    }

    override fun k(
        holder: r1.d_2,
        buffer: B1.i_2, i: Int
    ): Int {
        buffer.o = 4
        return -4
    }

    companion object
    {
        @JvmField
        var n: e_2? = null
        const val o: Int = 0

        @JvmStatic
        fun m(protocols: List<C_2>): ByteArray {
            val f = H5.f_2()
            for (str in l(protocols)) {
                f.p0(str.length)
                f.v0(str)
            }
            return f.g0(f.o)
        }

        @JvmStatic
        fun l(protocols: List<C_2>): ArrayList<String> {
            val arrayList = java.util.ArrayList<C_2>()
            val it = protocols.iterator()
            while (it.hasNext()) {
                val o = it.next()
                if (o != C_2.HTTP_1_0) {
                    arrayList.add(o)
                }
            }
            val collectionSizeOrDefault = T4.j_2.G(arrayList)
            val arrayList2 = java.util.ArrayList<kotlin.String>(collectionSizeOrDefault)
            for (protocol in arrayList) {
                arrayList2.add(protocol.n)
            }
            return arrayList2
        }

        @JvmStatic
        fun v(): Boolean {
            // True only when the running VM reports its name as Dalvik, which the Android runtime
            // does.
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        @JvmStatic
        fun t(refHolder: d.a_2, sqLiteDatabase: SQLiteDatabase): q0.c_2 {
            val f = refHolder.o as q0.c_2?
            if (f == null || f.n != sqLiteDatabase) {
                val new_f = q0.c_2(sqLiteDatabase)
                refHolder.o = new_f
                return new_f
            }
            return f
        }

        @JvmStatic
        fun s(tableName: String, triggerType: String): String {
            // Backtick-quoted so the name is one SQL identifier; ("user", "INSERT") gives
            // `room_table_modification_trigger_user_INSERT`.
            return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
        }

        @JvmStatic
        fun r(f: Float, f2: Float, f3: Float, f4: Float): Path {
            val path = Path()
            path.moveTo(f, f2)
            path.lineTo(f3, f4)
            return path
        }

        @JvmStatic
        fun o(bundle: Bundle?, bundle2: Bundle?): O_2 {
            // Without restored state, the defaults in bundle2 seed the map, or it starts empty;
            // bundle2 is ignored once state is restored.
            if (bundle == null) {
                return if (bundle2 == null) O_2() else {
                    val map = HashMap<String, Any?>()
                    for (key in bundle2.keySet()) {
                        map[key] = bundle2.get(key)
                    }
                    O_2(map)
                }
            }
            val parcelableArrayList = bundle.getParcelableArrayList<android.os.Parcelable>("keys")
            val parcelableArrayList2 = bundle.getParcelableArrayList<android.os.Parcelable>("values")
            // Restored state must hold parallel "keys" and "values" lists of equal size; keys are
            // cast to String and insertion order is kept.
            if (parcelableArrayList == null || parcelableArrayList2 == null || parcelableArrayList.size != parcelableArrayList2.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            val linkedHashMap = LinkedHashMap<String, Any?>()
            val size = parcelableArrayList.size
            for (i in 0 until size) {
                linkedHashMap[parcelableArrayList[i] as String] = parcelableArrayList2[i]
            }
            return O_2(linkedHashMap)
        }

        @JvmStatic
        fun n(owner: o0.f_2): o0.e_2 {
            return o0.e_2(owner)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun p(str: String): C_2 {
            // Exact, case-sensitive match; any other string, including an empty one, throws
            // IOException.
            return when {
                str == "http/1.0" -> {
                    C_2.HTTP_1_0
                }
                str == "http/1.1" -> {
                    C_2.HTTP_1_1
                }
                str == "h2_prior_knowledge" -> {
                    C_2.H2_PRIOR_KNOWLEDGE
                }
                str == "h2" -> {
                    C_2.HTTP_2
                }
                str == "spdy/3.1" -> {
                    C_2.SPDY_3
                }
                str == "quic" -> {
                    C_2.QUIC
                }
                else -> {
                    throw IOException("Unexpected protocol: ".plus(str))
                }
            }
        }

        @JvmStatic
        @Throws(ProtocolException::class)
        fun z(statusLine: String): z5.h_2 {
            val length: Int
            val parseInt: Int
            val startsWith = j5.h_2.h0(statusLine, "HTTP/1.", false)
            var protocol = C_2.HTTP_1_0
            if (startsWith) {
                // HTTP/1.x needs the minor digit at index 7 and a space at index 8; only minor
                // versions 0 and 1 are accepted.
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: ".plus(statusLine))
                }
                val charAt = statusLine[7] - '0'
                if (charAt != 0) {
                    if (charAt == 1) {
                        protocol = C_2.HTTP_1_1
                    } else {
                        throw ProtocolException("Unexpected status line: ".plus(statusLine))
                    }
                }
                length = 9
            } else {
                // ICY lines carry no version, so protocol stays HTTP_1_0 and the code starts at
                // index 4.
                length = if (j5.h_2.h0(statusLine, "ICY ", false)) {
                    4
                } else {
                    throw ProtocolException("Unexpected status line: ".plus(statusLine))
                }
            }
            // The status code is exactly three characters after the prefix; "HTTP/1.1 200 OK"
            // reads "200" from index 9 up to 12.
            val i2 = length + 3
            if (statusLine.length < i2) {
                throw ProtocolException("Unexpected status line: ".plus(statusLine))
            }
            try {
                val substring = statusLine.substring(length, i2)
                parseInt = substring.toInt()
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: ".plus(statusLine))
            }
            var substring2 = ""
            // The reason phrase is optional but must follow a space; "HTTP/1.1 404 Not Found"
            // yields "Not Found", and a line ending after the code yields "".
            if (statusLine.length > i2) {
                if (statusLine[i2] != ' ') {
                    throw ProtocolException("Unexpected status line: ".plus(statusLine))
                }
                substring2 = statusLine.substring(length + 4)
            }
            return z5.h_2(protocol, parseInt, substring2)
        }
    }
}
