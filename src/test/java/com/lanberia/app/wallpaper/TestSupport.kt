package com.lanberia.app.wallpaper

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.robolectric.Shadows.shadowOf

// Serves stubs/server on localhost:8080, as the wallpaper server would.
object StubServer {
    private var server: HttpServer? = null
    val paths = java.util.concurrent.CopyOnWriteArrayList<String>()

    fun start() {
        // Starting twice is a no-op, so a test can restart the server after stop() without
        // clashing with its own @Before.
        if (server != null) return
        // Each run records only its own requests.
        paths.clear()
        server = HttpServer.create(InetSocketAddress("localhost", 8080), 0).apply {
            createContext("/") { exchange ->
                paths += exchange.requestURI.path
                // The path is resolved against the working directory.
                val file = File("stubs/server" + exchange.requestURI.path)
                if (file.isFile) {
                    exchange.sendResponseHeaders(200, file.length())
                    file.inputStream().use { it.copyTo(exchange.responseBody) }
                } else {
                    // A length of -1 sends no body.
                    exchange.sendResponseHeaders(404, -1)
                }
                exchange.close()
            }
            start()
        }
    }

    fun stop() {
        // 0 stops at once, without waiting for open exchanges.
        server?.stop(0)
        server = null
    }
}

// Runs the main looper until the condition holds, while background work goes on (15 s at most;
// Robolectric's clock stands still, so the tries are counted).
fun waitUntil(condition: () -> Boolean) {
    // 750 tries of 20 ms each give the 15 seconds.
    repeat(750) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    error("timed out")
}

// Each test has the stub server running.
@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner::class)
abstract class ServerTest {
    @org.junit.Before
    fun startServer() = StubServer.start()

    @org.junit.After
    fun stopServer() = StubServer.stop()

    fun app() = org.robolectric.RuntimeEnvironment.getApplication() as App

    fun launchMain(): com.lanberia.app.wallpaper.ui.home.activity.MainActivity =
        org.robolectric.Robolectric.setupActivity(com.lanberia.app.wallpaper.ui.home.activity.MainActivity::class.java)

    /**
     * The ads stub logs one line per interstitial, so the log count is the number of ads asked
     * for.
     */
    fun adRequests() = org.robolectric.shadows.ShadowLog.getLogsForTag("AdsRepository").size
}
