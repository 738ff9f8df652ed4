/*
 * Pins the behaviour of the helper objects e_2 and g_2 through their public calls, without going
 * through any screen. Each test groups related checks. The groups are HTTP protocol names and
 * status lines, database and saved-state helpers with their log output and a preference summary,
 * text and range utilities, and coroutine, view and app-level helpers.
 */
package com.lanberia.app.wallpaper

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.preference.ListPreference
import com.bumptech.glide.e_2
import com.unity3d.scar.adapter.common.g_2
import java.io.IOException
import java.net.ProtocolException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import okhttp3.Protocol

class HelpersTest : ServerTest() {
    @Test
    fun httpProtocolsAndStatusLines() {
        // Every okhttp Protocol must round-trip from its string form to the same constant. The
        // capitalised "HTTP/1.1" is rejected with IOException.
        Protocol.values().forEach { assertSame(it, e_2.p(it.toString())) }
        assertThrows(IOException::class.java) { e_2.p("HTTP/1.1") }
        val protocols = listOf(Protocol.HTTP_1_0, Protocol.HTTP_1_1, Protocol.HTTP_2)
        // HTTP/1.0 is left out of the resulting list.
        assertEquals(listOf("http/1.1", "h2"), e_2.l(protocols))
        // Each name is preceded by a character holding its length, 8 for "http/1.1" and 2 for
        // "h2".
        assertEquals("\u0008http/1.1\u0002h2", String(e_2.m(protocols)))
        // An ICY status line is read as HTTP/1.0.
        for ((line, status) in listOf("HTTP/1.1 200 OK" to "HTTP_1_1 200 OK", "HTTP/1.0 404 Not Found" to "HTTP_1_0 404 Not Found", "ICY 200 OK" to "HTTP_1_0 200 OK")) {
            val parsed = e_2.z(line)
            assertEquals(status, "${parsed.protocol.name} ${parsed.code} ${parsed.message}")
        }
        // Rejects, in order, an unknown version, a non-numeric code, no space before the message,
        // a short code and an unknown scheme.
        for (bad in listOf("HTTP/1.2 200 OK", "HTTP/1.1 2x0 OK", "HTTP/1.1 200OK", "HTTP/1.1 20", "FTP 200 OK")) {
            assertThrows(ProtocolException::class.java) { e_2.z(bad) }
        }
    }

    @Test
    fun roomStateLogsAndSummary() {
        // The expected name joins a prefix, the table and the operation inside backquotes.
        assertEquals("`room_table_modification_trigger_user_INSERT`", e_2.s("user", "INSERT"))
        val holder = d.a_2()
        val db = SQLiteDatabase.create(null)
        // The same holder and database give the same result, and a different database gives a
        // different one.
        assertSame(e_2.t(holder, db), e_2.t(holder, db))
        assertNotSame(e_2.t(holder, db), e_2.t(holder, SQLiteDatabase.create(null)))
        val restored = Bundle().apply { putStringArrayList("keys", arrayListOf("a", "b")); putStringArrayList("values", arrayListOf("x", "y")) }
        // When restored state is given, its keys are used and the extra key "c" is not added.
        assertEquals(listOf("a", "b"), e_2.o(restored, Bundle().apply { putString("c", "z") }).keys().toList())
        // With no restored state, values come from the extras.
        assertEquals("z", e_2.o(null, Bundle().apply { putString("c", "z") }).get<String>("c"))
        restored.putStringArrayList("values", arrayListOf("x"))
        // Keys and values lists of different lengths throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { e_2.o(restored, null) }
        // Logs under ProfileInstaller: code 7 with an exception as an error, and code 1 as a debug
        // line, with the names the assertion lists.
        e_2().g(7, IOException("disk"))
        e_2().g(1, null)
        assertEquals(listOf(Log.ERROR to "RESULT_IO_EXCEPTION", Log.DEBUG to "RESULT_INSTALL_SUCCESS"),
            ShadowLog.getLogsForTag("ProfileInstaller").map { it.type to it.msg })
        val list = ListPreference(app()).apply { entries = arrayOf("Daily"); entryValues = entries }
        // With no value set, the summary is "Not set"; once a value is set, it is that entry.
        assertEquals("Not set", e_2().provideSummary(list))
        list.value = "Daily"
        assertEquals("Daily", e_2().provideSummary(list))
    }

    @Test
    fun textAndRanges() {
        // Removes everything up to and including the margin character on each line and drops the
        // blank first and last lines. A line with no margin, such as "c", stays as it is.
        assertEquals("a\n b\nc", g_2.E("\n  |a\n   | b\nc\n"))
        // Steps 10 down to 1 by 2, giving 10, 8, 6, 4, 2. A step of 0 is rejected.
        assertEquals(listOf(10, 8, 6, 4, 2), g_2.C(10 downTo 1, 2).toList())
        assertThrows(IllegalArgumentException::class.java) { g_2.C(1..3, 0) }
        // F(2, 5) is 2..4, excluding the end. An end of Int.MIN_VALUE gives the empty range.
        assertEquals(2..4, g_2.F(2, 5))
        assertEquals(IntRange.EMPTY, g_2.F(0, Int.MIN_VALUE))
        // A false condition throws IllegalStateException with the formatted message, so "bad %d"
        // with 3 becomes "bad 3".
        assertEquals("bad 3", assertThrows(IllegalStateException::class.java) { g_2.k(false, "bad %d", 3) }.message)
    }

    @Test
    fun coroutinesViewsAndTheAppsComponent() = runBlocking {
        val cause = IOException("cause")
        // The collector throws cause and the block throws IllegalStateException. The latter
        // surfaces, with cause attached as its only suppressed exception.
        val thrown = assertThrows(IllegalStateException::class.java) { runBlocking { g_2.b(o5.w0_2(cause), { throw IllegalStateException() }, cause) } }
        assertSame(cause, thrown.suppressed.single())
        var result: Result<Any?>? = null
        val block: suspend (Any?) -> Any? = { "$it!" }
        @Suppress("UNCHECKED_CAST")
        g_2.m("hi", block as (Any?, Continuation<Any?>) -> Any?, Continuation(EmptyCoroutineContext) { result = it }).resumeWith(Result.success(Unit))
        assertEquals("hi!", result!!.getOrThrow())
        val channel = Channel<Any?>(2).apply { send(1); send(2); close() }
        val seen = ArrayList<Any?>()
        // Emits each buffered element, 1 then 2, into the collector until the closed channel is
        // drained.
        g_2.o(object : FlowCollector<Any?> { override suspend fun emit(value: Any?) { seen += value } }, channel, true)
        assertEquals(listOf(1, 2), seen)
        // A collector that throws lets cause out unchanged.
        assertSame(cause, assertThrows(IOException::class.java) { runBlocking { g_2.o(o5.w0_2(cause), channel, true) } })
        val view = View(app()).apply { alpha = 0f }
        // A visible view with alpha 0 gives 4, and the same view set to GONE gives 3.
        assertEquals(4, g_2.e(view))
        view.visibility = View.GONE
        assertEquals(3, g_2.e(view))
        val group = FrameLayout(app()).apply { addView(view) }
        // The first call on the group succeeds. After an extra entry is added to the child's
        // holder under that tag, a second call throws NullPointerException.
        g_2.j(group)
        (view.getTag(R.id.pooling_container_listener_holder_tag) as S.a_2).a += Any()
        assertThrows(NullPointerException::class.java) { g_2.j(group) }
        // u gives true for the test application, and n gives null for the given string.
        assertEquals(true, g_2.u(app()))
        assertNull(g_2.n(app(), "c2VjcmV0"))
    }
}
