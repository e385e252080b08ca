package app.common

import app.response.ApiMessage
import com.google.gson.annotations.SerializedName

/** The status part of a server answer: {"message": {"code": 200, "messageInfo": ..., "serverTime": ...}}. */
open class BaseResult {
    /**
     * Null when the answer has no message object, so check it before reading the code.
     */
    @SerializedName("message")
    val message: ApiMessage? = null
}
