package com.pridador.smartkeyboard.net

import com.google.gson.annotations.SerializedName
import com.tools.base.network.BaseResponse

/**
 * The envelope of every reply of the app's backend: `{"code": Int, "message": String, "data": T}`
 * (older replies name the code "errorCode"). Code 0 is success.
 */
class ApiResponse<T>(
    @SerializedName(value = "code", alternate = ["errorCode"]) val errorCode: Int?,
    val message: String?,
    val data: T,
) : BaseResponse<T>() {
    /**
     * A reply with no code (null) counts as a failure.
     */
    override fun isSucces(): Boolean = errorCode == 0

    override fun getResponseData(): T = data

    /**
     * Returns -1 when the reply carries no code.
     */
    override fun getResponseCode(): Int = errorCode ?: -1

    override fun getResponseMsg(): String = message ?: ""
}
