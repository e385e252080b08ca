/*
 * Models one request state: loading with a message, success with data, or failure with an
 * AppException.
 */
package com.tools.base.network.state

import com.tools.base.network.AppException

/**
 * 1.Loading 包含loading显示的信息
 * 2.成功
 * 3.出错
 */
sealed class ResultState<out T> {
    /**
     * Typed Nothing so that, with out T, this case fits any ResultState<T>.
     */
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()

    companion object {
        fun <T> loading(loadingMessage: String): ResultState<T> = Loading(loadingMessage)
        fun <T> success(data: T): ResultState<T> = Success(data)
        fun <T> error(error: AppException): ResultState<T> = Error(error)
    }
}
