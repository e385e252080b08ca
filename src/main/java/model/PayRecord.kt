package model

import com.google.gson.annotations.SerializedName

/** One payment of the user, as the pay server's subscribe records list it (price in fen, time in ms). */
class PayRecord(
    @SerializedName("payOrderId")
    val payOrderId: String = "",
    @SerializedName("skuName")
    val skuName: String = "",
    @SerializedName("price")
    val price: Long = 0,
    @SerializedName("channel")
    val channel: Int = 0,
    @SerializedName("payTime")
    val payTime: Long = 0,
    @SerializedName("subscribed")
    val subscribed: Boolean = false,
)
