package app.common

import app.response.ApiMessage
import com.google.gson.annotations.SerializedName

/** The servers' common envelope: {"message":{"code":200,"messageInfo":…}}. */
open class BaseResult {
    @SerializedName("message")
    val message: ApiMessage? = null
}
