package com.pridador.smartkeyboard.net

import com.blankj.utilcode.util.GsonUtils
import com.pridador.smartkeyboard.entity.KeyboardSseEvent
import com.pridador.smartkeyboard.entity.KeyboardV3PolishParams
import com.pridador.smartkeyboard.startStandInServer
import com.pridador.smartkeyboard.stopStandIn
import com.pridador.smartkeyboard.ui.viewmodel.AskAIViewModel
import com.pridador.smartkeyboard.waitFor
import com.tools.base.network.state.ResultState
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** The app's server clients against the stand-in server (stubs/server), started on a free port. */
@RunWith(RobolectricTestRunner::class)
class ServerClientTest {
    companion object {
        /**
         * One server for the whole class, started before the first test and stopped after the
         * last.
         */
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandInServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stopStandIn()
        }
    }

    /**
     * Runs one polish stream to its end and returns its events in order; an HTTP error also ends
     * the wait.
     */
    private fun polish(text: String, onHttpError: (Int, Int?) -> Unit = { _, _ -> }): List<KeyboardSseEvent> {
        val events = mutableListOf<KeyboardSseEvent>()
        // Set by onClosed or onHttpError; waitFor polls it for up to 10 s.
        var ended = false
        KeyboardSseClient(
            path = "/v3/keyboard/generate/polish",
            onEvent = { events += it },
            onClosed = { ended = true },
            onHttpError = { code, bizCode -> onHttpError(code, bizCode); ended = true },
        ).start(
            GsonUtils.toJson(KeyboardV3PolishParams(text = text, scene_id = "formal", generation_id = "g1")),
            extraHeaders = mapOf("candidate_id" to "0"),
        )
        waitFor { ended }
        return events
    }

    @Test
    fun aPolishStreamReachesTheCallbacksEventByEvent() {
        val events = polish("嗯 明天  见")
        assertEquals("start", events.first().event)
        assertEquals("done", events.last().event)
        // Only "delta" events carry content; joined in order, they form the whole reply.
        assertEquals("您好，明天见。", events.filter { it.event == "delta" }.joinToString("") { it.content!! })
    }

    @Test
    fun aRefusedStreamHandsTheHttpAndBusinessCodesToOnHttpError() {
        var codes: Pair<Int, Int?>? = null
        // A blank text is refused before any event, so only the error codes come back.
        assertTrue(polish(" ") { code, bizCode -> codes = code to bizCode }.isEmpty())
        // HTTP status 400 and business code 40001 from the body.
        assertEquals(400 to 40001, codes)
    }

    @Test
    fun aJsonCallThroughTheAccessorUnwrapsTheEnvelope() = runBlocking {
        // apiService takes its base URL from the property set when the server started.
        val response = apiService.getConfig()
        assertTrue(response.isSucces())
        assertEquals(5, response.data.config.free_trial.suggest.quota)
        // The server builds URLs from its own address, so service_url follows the free port.
        assertEquals("${server.url()}service", response.data.config.settings.service_url)
    }

    @Test
    fun aServerErrorReachesTheViewModelAsResultStateError() {
        val viewModel = AskAIViewModel()
        // An unknown session id makes the server answer with an error.
        viewModel.getHistory("no-such-session", null)
        // history is set asynchronously; waitFor idles the main looper until it has a value.
        waitFor { viewModel.history.value != null }
        // The business code 40401 is carried into ResultState.Error.
        assertEquals(40401, (viewModel.history.value as ResultState.Error).error.errCode)
    }
}
