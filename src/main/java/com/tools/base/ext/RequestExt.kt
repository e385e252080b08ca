package com.tools.base.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tools.base.BaseActivity
import com.tools.base.BaseViewModel
import com.tools.base.network.AppException
import com.tools.base.network.BaseResponse
import com.tools.base.network.ExceptionHandle
import com.tools.base.network.state.ResultState
import com.tools.base.network.state.postError
import com.tools.base.network.state.postResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
 * Server calls from a view model. Each runs the suspend call in the view model's scope, on the main
 * thread, and hands on its outcome: the data of a successful reply, an AppException with the
 * server's code and message for a reply that is not, or ExceptionHandle's AppException when the
 * call throws. Leaving the screen (the view model cleared) cancels the call and reports nothing.
 */

fun <T> requestWithCallbacks(
    viewModel: BaseViewModel,
    block: suspend () -> BaseResponse<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit
): Job = viewModel.viewModelScope.launch {
    val response = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(ExceptionHandle.handleException(e))
        return@launch
    }
    if (response.isSucces()) {
        onSuccess(response.getResponseData())
    } else {
        onError(AppException(response.getResponseCode(), response.getResponseMsg()))
    }
}

@JvmName("requestWithCallbacksOf")
fun <T> BaseViewModel.requestWithCallbacks(
    request: suspend () -> BaseResponse<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit
): Job = requestWithCallbacks(this, request, onSuccess, onError)

/** Posts the outcome into resultState as ResultState.Success or ResultState.Error. */
fun <T> requestResult(
    viewMode: BaseViewModel,
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>
): Job = viewMode.viewModelScope.launch {
    val response = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        resultState.postError(e)
        return@launch
    }
    resultState.postResult(response)
}

fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>
): Job = requestResult(this, block, resultState)

fun <T> BaseViewModel.requestToLiveData(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>
): Job = requestResult(this, block, resultState)

/** Runs block on the data of a successful reply; a server error is thrown as an AppException. */
fun <T> BaseResponse<T>.handleResponse(block: (T) -> Unit) {
    if (isSucces()) {
        block(getResponseData())
    } else {
        throw AppException(getResponseCode(), getResponseMsg())
    }
}

/**
 * Handles a request's state on a screen: Loading shows the loading dialog with its message; Success
 * and Error hide it and pass on the data or the error.
 */
fun <T> BaseActivity<*, *>.parseState(
    state: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) {
    when (state) {
        is ResultState.Loading -> showLoading(state.loadingMessage)
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(state.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(state.error)
        }
    }
}
