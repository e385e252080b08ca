package com.pridador.smartkeyboard.manager

import android.content.pm.ProviderInfo
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.norronia.report.sdk.SdkCore
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.database.entry.SceneEvent
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import com.norronia.report.sdk.XHLifecycleProvider
import core.EventStore
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import reportserver.ReportServer

@RunWith(RobolectricTestRunner::class)
class ReportManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A local server that queues the events, inits and logs it receives.
     */
    private val server = ReportServer()
    /**
     * Kept so the crash handler that init installs can be undone after each test.
     */
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun startProcess() {
        // as at a process start: Android hands the Application to the SDK's provider
        XHLifecycleProvider().attachInfo(app, ProviderInfo())
        // The SDK sends its uploads to this address.
        System.setProperty(SdkCore.BASE_URL_PROPERTY, server.url)
    }

    @After
    fun stop() {
        // Cleared so no later test sends to this closed server.
        System.clearProperty(SdkCore.BASE_URL_PROPERTY)
        // Puts back the default handler that ReportManager.init replaced.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        server.close()
    }

    /**
     * Drained events, kept across calls because draining removes them from the server's queue.
     */
    private val received = mutableListOf<JSONObject>()

    /** Waits, running the main looper's posts, until the server has the event (they may come in any order). */
    private fun awaitEvent(key: String): JSONObject {
        // drainTo empties the server queue, so earlier events stay here for later keys.
        waitUntil { server.events.drainTo(received); received.any { it.getString("key") == key } }
        return received.first { it.getString("key") == key }
    }

    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            // Moves the main looper's clock on by 100 ms each round, so delayed SDK posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // Fails if check still does not hold after 10 s.
        assertTrue(check())
    }

    @Test
    fun eventsReachTheServerOnlyAfterConsentWithTheirParameters() {
        // Reported before init, that is before consent: nothing may reach the server yet.
        ReportManager.report("click_user_agreement_accept")
        // No event within 300 ms shows the report was held back, not sent.
        assertNull(server.events.poll(300, TimeUnit.MILLISECONDS))

        // init after consent also sends the event held back earlier.
        ReportManager.init(app)
        ReportManager.reportEvent("home_LLM", mapOf("name" to "GPT", "id" to "gpt-4o"))

        awaitEvent("click_user_agreement_accept")
        val value = awaitEvent("home_LLM").getJSONObject("value")
        assertEquals("GPT", value.getString("name"))
        assertEquals("gpt-4o", value.getString("id"))
        // the server's answer (status 1) is handed on to AppLog
        waitUntil { ShadowLog.getLogsForTag("AppLog").any { it.msg.startsWith("event home_LLM") } }
    }

    @Test
    fun failedUploadIsCachedAndSentOnceTheServerAnswers() {
        // The server is closed at once, so its url refuses connections and the upload fails.
        val down = ReportServer().apply { close() }
        System.setProperty(SdkCore.BASE_URL_PROPERTY, down.url)
        ReportManager.init(app)
        ReportManager.reportEvent("setting_feedback", mapOf("description" to "slow"))
        val store = EventStore.getInstance(app)
        // The failed event is kept in the local EventStore.
        waitUntil { store.getAll().any { it.key == "setting_feedback" } }

        System.setProperty(SdkCore.BASE_URL_PROPERTY, server.url)
        // Any later report, once the server is reachable, also sends the cached events.
        ReportManager.report("home_setting")

        assertEquals("slow", awaitEvent("setting_feedback").getJSONObject("value").getString("description"))
        // Sent events are removed from the store.
        waitUntil { store.getAll().isEmpty() }
    }

    @Test
    fun appLogStartsWithTheKeyTheServerGives() {
        ReportManager.init(app)

        awaitEvent("applog_init")
        // The init request names the app by its package name.
        assertEquals(app.packageName, server.inits.poll(1, TimeUnit.SECONDS)!!["pkg"])
        val init = ShadowLog.getLogsForTag("AppLog").single { it.msg.startsWith("init") }.msg
        // The AppLog app id is the package name plus "-default", taken from the server's answer.
        assertTrue(init, init.contains("appId=${app.packageName}-default"))

        // the next start of the app uses the kept answer and asks the server no more
        XHLifecycleProvider().attachInfo(app, ProviderInfo())
        // A second start logs the same init line from the kept answer.
        ReportManager.init(app)
        waitUntil { ShadowLog.getLogsForTag("AppLog").count { it.msg == init } == 2 }
        // No second init request arrives within 500 ms.
        assertNull(server.inits.poll(500, TimeUnit.MILLISECONDS))
    }

    @Test
    fun sceneExposuresAreKeptAndPostedToTheBackend() {
        val bodies = LinkedBlockingQueue<String>()
        // Port 0 takes a free port, and each request body is queued for the test to read.
        val backend = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                bodies.add(exchange.requestBody.reader().readText())
                val reply = """{"code":0,"message":"ok","data":{}}""".toByteArray()
                exchange.sendResponseHeaders(200, reply.size.toLong())
                exchange.responseBody.use { it.write(reply) }
            }
            start()
        }
        // The app's API address, pointed at this backend and cleared in finally.
        System.setProperty("smartkeyboard.api.url", "http://127.0.0.1:${backend.address.port}/")
        // as at the app's start: utilcode's provider and ImeApplication set these up
        Utils.init(app)
        MMKvUtils.Builder().setContext(app).build()
        try {
            ReportManager.uploadSceneEvents(listOf(SceneEvent("formal", 3, 100)))

            val params = JSONObject(bodies.poll(10, TimeUnit.SECONDS)!!)
            assertEquals("cheer_app", params.getString("name"))
            val exposure = params.getJSONObject("data").getJSONArray("exposure_count").getJSONObject(0)
            assertEquals("formal", exposure.getString("id"))
            assertEquals(3, exposure.getInt("count"))
            // The exposure is also stored locally, with its count of 3.
            assertEquals(3, DataBaseKT.getDatabase().sceneEventDao().getAll().single { it.id == "formal" }.count)
        } finally {
            System.clearProperty("smartkeyboard.api.url")
            backend.stop(0)
        }
    }

    @Test
    fun uncaughtExceptionIsFormattedAndUploaded() {
        ReportManager.init(app)

        // The uncaught handler runs on the thread before it ends, so after join() the upload has
        // begun.
        Thread({ throw IllegalStateException("boom") }, "worker").apply { start(); join() }

        val log = server.logs.poll(10, TimeUnit.SECONDS)!!
        assertEquals("java.lang.IllegalStateException", log.getString("type"))
        assertEquals("boom", log.getString("message"))
        assertEquals("worker", log.getString("thread"))
        assertEquals(app.packageName, log.getString("packageName"))
        // The versionName of the package under test.
        assertEquals("1.0", log.getString("versionName"))
        // The stack trace is sent as text and includes this test's frames.
        assertTrue(log.getString("stackTrace").contains("ReportManagerTest"))
    }
}
