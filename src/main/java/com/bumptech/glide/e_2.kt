/*
 * Groups fixed-behavior implementations with static helpers. An e_2 instance answers its
 * interfaces with constants, pass-throughs or no-ops, and acts as a SampleStream that is always
 * ready and only reports end of stream. It also supplies ListPreference summaries and logs
 * ProfileInstaller result codes. The companion helpers work only on their arguments, except that m
 * builds on l and t caches a q0.c_2 in the holder it receives.
 */
package com.bumptech.glide

import android.database.sqlite.SQLiteDatabase
import android.graphics.Path
import android.os.Bundle
import android.text.Spannable
import android.text.TextUtils
import android.text.method.KeyListener
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.lifecycle.SavedStateHandle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.FormatHolder
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.source.SampleStream
import com.lanberia.app.wallpaper.R

import java.io.IOException
import java.net.ProtocolException

import okhttp3.Protocol
import okhttp3.internal.http.StatusLine
import okio.Buffer

open class e_2 : h0.b_2, Preference.SummaryProvider<Preference>, R0.b_2, SampleStream, b_2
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

    // Returns the listener it was given, leaving key handling unchanged unless a subclass
    // overrides this.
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

    // The cast makes any preference other than a ListPreference throw ClassCastException.
    // TextUtils.isEmpty is true for a null or empty entry, so an unselected list shows the not_set
    // string instead of a blank summary.
    override fun provideSummary(preference: Preference): CharSequence? {
        val preference1 = preference as ListPreference
        return if (TextUtils.isEmpty(preference1.entry)) {
            preference1.context.getString(R.string.not_set)
        } else {
            preference1.entry
        }
    }

    override fun f() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    // Codes 6, 7 and 8 go to the error log with o as the Throwable, and every other code goes to
    // the debug log with o ignored. For example, g(7, e) logs RESULT_IO_EXCEPTION with e, and g(1,
    // null) logs RESULT_INSTALL_SUCCESS. A code with no branch, such as 9, logs an empty message.
    override fun g(i: Int, o: Any?) {
        var str = ""
        // Inside this branch only the 6, 7 and 8 cases of the when can match, and a non-null o
        // that is not a Throwable fails the cast.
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

    override fun maybeThrowError() {
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun skipData(positionUs: Long): Int {
        return 0
    }

    // Never copies sample data: each call only marks the buffer as end of stream and reports a
    // buffer read. Together with isReady returning true and skipData returning 0, a consumer sees
    // a stream that has already ended.
    override fun readData(
        formatHolder: FormatHolder,
        buffer: DecoderInputBuffer, readFlags: Int
    ): Int {
        buffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM)
        return C.RESULT_BUFFER_READ
    }

    companion object
    {
        @JvmField
        var n: e_2? = null
        const val o: Int = 0

        @JvmStatic
        fun m(protocols: List<Protocol>): ByteArray {
            val f = Buffer()
            for (str in l(protocols)) {
                f.writeByte(str.length)
                f.writeUtf8(str)
            }
            return f.readByteArray(f.size)
        }

        @JvmStatic
        fun l(protocols: List<Protocol>): ArrayList<String> {
            val arrayList = java.util.ArrayList<Protocol>()
            val it = protocols.iterator()
            while (it.hasNext()) {
                val o = it.next()
                if (o != Protocol.HTTP_1_0) {
                    arrayList.add(o)
                }
            }
            val collectionSizeOrDefault = T4.j_2.G(arrayList)
            val arrayList2 = java.util.ArrayList<kotlin.String>(collectionSizeOrDefault)
            for (protocol in arrayList) {
                arrayList2.add(protocol.toString())
            }
            return arrayList2
        }

        @JvmStatic
        fun v(): Boolean {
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
        fun o(bundle: Bundle?, bundle2: Bundle?): SavedStateHandle {
            if (bundle == null) {
                return if (bundle2 == null) SavedStateHandle() else {
                    val map = HashMap<String, Any?>()
                    for (key in bundle2.keySet()) {
                        map[key] = bundle2.get(key)
                    }
                    SavedStateHandle(map)
                }
            }
            val parcelableArrayList = bundle.getParcelableArrayList<android.os.Parcelable>("keys")
            val parcelableArrayList2 = bundle.getParcelableArrayList<android.os.Parcelable>("values")
            // Restored state must carry parallel keys and values lists of equal length, so they
            // pair by index. The LinkedHashMap below keeps the saved order, and a key element that
            // is not a String fails its cast.
            if (parcelableArrayList == null || parcelableArrayList2 == null || parcelableArrayList.size != parcelableArrayList2.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            val linkedHashMap = LinkedHashMap<String, Any?>()
            val size = parcelableArrayList.size
            for (i in 0 until size) {
                linkedHashMap[parcelableArrayList[i] as String] = parcelableArrayList2[i]
            }
            return SavedStateHandle(linkedHashMap)
        }

        @JvmStatic
        fun n(owner: SavedStateRegistryOwner): SavedStateRegistryController {
            return SavedStateRegistryController.create(owner)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun p(str: String): Protocol {
            // Matching is exact and case-sensitive. For example, p("h2") gives HTTP_2, while "H2"
            // throws IOException.
            return when {
                str == "http/1.0" -> {
                    Protocol.HTTP_1_0
                }
                str == "http/1.1" -> {
                    Protocol.HTTP_1_1
                }
                str == "h2_prior_knowledge" -> {
                    Protocol.H2_PRIOR_KNOWLEDGE
                }
                str == "h2" -> {
                    Protocol.HTTP_2
                }
                str == "spdy/3.1" -> {
                    Protocol.SPDY_3
                }
                str == "quic" -> {
                    Protocol.QUIC
                }
                else -> {
                    throw IOException("Unexpected protocol: ".plus(str))
                }
            }
        }

        @JvmStatic
        @Throws(ProtocolException::class)
        fun z(statusLine: String): StatusLine {
            val length: Int
            val code: Int
            val startsWith = statusLine.startsWith("HTTP/1.", false)
            var protocol = Protocol.HTTP_1_0
            if (startsWith) {
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: ".plus(statusLine))
                }
                // The character at index 7 is the minor version: 0 keeps HTTP_1_0, 1 selects
                // HTTP_1_1 and any other value is rejected.
                val charAt = statusLine[7] - '0'
                if (charAt != 0) {
                    if (charAt == 1) {
                        protocol = Protocol.HTTP_1_1
                    } else {
                        throw ProtocolException("Unexpected status line: ".plus(statusLine))
                    }
                }
                length = 9
            } else {
                length = if (statusLine.startsWith("ICY ", false)) {
                    4
                } else {
                    throw ProtocolException("Unexpected status line: ".plus(statusLine))
                }
            }
            // i2 is the index just past the three-digit code, so a shorter line has no complete
            // code.
            val i2 = length + 3
            if (statusLine.length < i2) {
                throw ProtocolException("Unexpected status line: ".plus(statusLine))
            }
            try {
                val substring = statusLine.substring(length, i2)
                code = substring.toInt()
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: ".plus(statusLine))
            }
            var message = ""
            // A line that ends right after the code, such as "HTTP/1.0 200", leaves the message
            // empty. Otherwise a space must follow the code, and the message starts at length + 4,
            // one past that space.
            if (statusLine.length > i2) {
                if (statusLine[i2] != ' ') {
                    throw ProtocolException("Unexpected status line: ".plus(statusLine))
                }
                message = statusLine.substring(length + 4)
            }
            return StatusLine(protocol, code, message)
        }
    }
}
