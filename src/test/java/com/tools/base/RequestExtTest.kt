package com.tools.base

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.gson.JsonParseException
import com.tools.base.ext.handleResponse
import com.tools.base.ext.requestResult
import com.tools.base.ext.requestWithCallbacks
import com.tools.base.network.AppException
import com.tools.base.network.ExceptionHandle
import com.tools.base.network.state.ResultState
import kotlinx.coroutines.yield
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class RequestExtTest {
    private val store = ViewModelStore()
    /**
     * The view model has its own store, so store.clear() below clears it and cancels the work it
     * started.
     */
    private val viewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[TestViewModel::class.java]

    /** Runs a request whose call suspends first, as a real server call does, to its end. */
    private fun <T> requestState(reply: suspend () -> TestResponse<T>): ResultState<T>? {
        val state = MutableLiveData<ResultState<T>>()
        // The yield makes the call suspend, so no state is set until the main looper is idled
        // below.
        requestResult(viewModel, { yield(); reply() }, state)
        shadowOf(Looper.getMainLooper()).idle()
        return state.value
    }

    @Test
    fun successfulReplyBecomesSuccessWithItsData() {
        // Code 0 is success in TestResponse.
        assertEquals(ResultState.Success("hello"), requestState { TestResponse(0, "ok", "hello") })
    }

    @Test
    fun serverErrorBecomesErrorWithTheServersCodeAndMessage() {
        // A non-zero code becomes an error that carries the server's own code and message.
        val error = (requestState { TestResponse(401, "not logged in", "") } as ResultState.Error).error
        assertEquals(401, error.errCode)
        assertEquals("not logged in", error.errorMsg)
    }

    @Test
    fun thrownCallBecomesErrorThroughExceptionHandle() {
        val state = requestState<String> { throw SocketTimeoutException() }
        // A thrown exception is mapped by ExceptionHandle, and a socket timeout gives
        // TIMEOUT_ERROR.
        assertEquals(ExceptionHandle.TIMEOUT_ERROR, (state as ResultState.Error).error.errCode)
    }

    @Test
    fun clearedViewModelCancelsTheCallAndReportsNothing() {
        val state = MutableLiveData<ResultState<String>>()
        requestResult(viewModel, { yield(); TestResponse(0, "ok", "late") }, state)
        // Clearing before the looper runs cancels the call at its yield. The state is then never
        // set, not even to an error.
        store.clear()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(state.value)
    }

    @Test
    fun callbacksGetTheDataOrTheError() {
        val results = mutableListOf<Any>()
        requestWithCallbacks(viewModel, { yield(); TestResponse(0, "ok", 7) }, { results += it }, { results += it })
        requestWithCallbacks(viewModel, { yield(); TestResponse(500, "busy", 0) }, { results += it }, { results += it })
        requestWithCallbacks<Int>(viewModel, { yield(); throw JsonParseException("bad") }, { results += it }, { results += it })
        // The indexes below assume the three calls answer in the order they were started.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(7, results[0])
        assertEquals(500, (results[1] as AppException).errCode)
        assertEquals(ExceptionHandle.PARSE_ERROR, (results[2] as AppException).errCode)
    }

    @Test
    fun handleResponseRunsOnSuccessAndThrowsTheServerError() {
        var data: String? = null
        TestResponse(0, "ok", "items").handleResponse { data = it }
        assertEquals("items", data)
        try {
            // A non-zero code throws before the block runs, so the block must not be reached.
            TestResponse(3, "no such meme", "").handleResponse { fail("ran on a server error") }
            fail("no exception")
        } catch (e: AppException) {
            assertEquals(3, e.errCode)
        }
    }

    @Test
    fun exceptionHandleKeepsAppExceptionsAndHttpStatus() {
        val own = AppException(42, "own")
        // An AppException passes through as the same object, not a copy.
        assertSame(own, ExceptionHandle.handleException(own))
        val http = HttpException(Response.error<String>(503, "".toResponseBody()))
        assertEquals(503, ExceptionHandle.handleException(http).errCode)
        // Any exception that is not mapped gives UNKNOWN.
        assertTrue(ExceptionHandle.handleException(IllegalStateException()).errCode == ExceptionHandle.UNKNOWN)
    }
}
