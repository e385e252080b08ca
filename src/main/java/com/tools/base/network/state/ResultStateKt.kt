/*
 * Extension helpers that set a ResultState LiveData to success or error from raw data, a
 * BaseResponse or a thrown exception.
 */
package com.tools.base.network.state

import androidx.lifecycle.MutableLiveData
import com.tools.base.network.AppException
import com.tools.base.network.BaseResponse
import com.tools.base.network.ExceptionHandle

/**
 * 直接以成功状态更新数据
 */
fun <T> MutableLiveData<ResultState<T>>.postSuccess(result: T) {
    // Assigns value rather than posting it, so every helper here must run on the main thread.
    value = ResultState.success(result)
}

/**
 * 更新数据，请求成功时返回数据，否则返回错误
 */
fun <T> MutableLiveData<ResultState<T>>.postResult(result: BaseResponse<T>) {
    value = if (result.isSucces()){
        ResultState.success(result.getResponseData())
    }else{
        ResultState.error(AppException(result.getResponseCode(),result.getResponseMsg()))
    }
}

/**
 * 将异常转换为错误状态更新
 */
fun <T> MutableLiveData<ResultState<T>>.postError(e: Throwable) {
    value = ResultState.error(ExceptionHandle.handleException(e))
}
