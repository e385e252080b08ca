/*
 * Holds a user record read from JSON through Gson, where membership flags arrive as integers and
 * the expiry as a numeric timestamp. The raw flags and timestamp stay private, and read-only
 * properties turn them into Booleans and a display date. All instances share one date formatter
 * held in the companion object.
 */
package app.model

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat

data class User (

    @SerializedName("id")
    val id: String = "",
    @SerializedName("bizId")
    val bizId: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("nickName")
    val nickName: String? = "",
    @SerializedName("avatar")
    val avatar: String? = "",
    @SerializedName("isVip")
    private val vip: Int = 0,
    @SerializedName("isOld")
    val isOld: Int = 0,
    @SerializedName("isForeverVip")
    private val foreverVip: Int = 0,
    @SerializedName("vipExpireTime")
    private val vipExpireTimeTimestamp: Long = 0,
    @SerializedName("openId")
    val openId: String? = null,
    @SerializedName("paymentThirdPlatformUserId")
    val paymentThirdPlatformUserId: String? = null,
    @SerializedName("phoneNum")
    val phoneNum: String? = null,
    @SerializedName("thirdToken")
    val thirdToken: String? = null,

)  {

    companion object UserCompanion {
        private val dateFormat = SimpleDateFormat("yyyy/MM/dd")
    }

    /**
     * True only when the raw flag is exactly 1, so 0, 2 or any other value reads as false.
     */
    val isForeverVip: Boolean
        get() = foreverVip == 1

    val isVip: Boolean
        get() = vip == 1

    /**
     * Reads the timestamp as milliseconds since the epoch in the default time zone, so an unset
     * expiry of 0 still gives a date, not empty text.
     */
    val vipExpireDate: String
        get() = dateFormat.format(vipExpireTimeTimestamp)

}
