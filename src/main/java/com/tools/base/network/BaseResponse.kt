package com.tools.base.network

/**
 * The envelope that every server reply comes in; the app's ApiResponse extends it, so the request
 * helpers can tell success from a server error and unwrap the data.
 */
abstract class BaseResponse<T> {
    abstract fun isSucces(): Boolean

    abstract fun getResponseData(): T

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String
}
