/*
 * Holds the status block of a server reply, as Gson fills it.
 */
package app.response

import com.google.gson.annotations.SerializedName

class ApiMessage {
    @SerializedName("code")
    val code: Int = 0

    @SerializedName("messageInfo")
    val messageInfo: String? = null

    @SerializedName("serverTime")
    val serverTime: Long = 0

    /**
     * Only code 200 counts; a reply without a code keeps 0 and reads as failure.
     */
    val isSuccess: Boolean
        get() = code == 200

    override fun toString(): String {
        return "Message(code=${code}, messageInfo=${messageInfo}, serverTime=${serverTime})"
    }
}
