package app.response

import com.google.gson.annotations.SerializedName

/** The pay server's answer to an order, stop-time or refund call: the payload is data, msg its text. */
class ApiResponse<T> {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("msg")
    var msg: String? = null

    @SerializedName("data")
    var data: T? = null

    /**
     * Only another name for msg, holding no separate value; code stays 0 when the answer has no
     * code key.
     */
    val message: String? get() = msg
}
