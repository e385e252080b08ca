package com.tools.pay.net

import com.google.gson.annotations.SerializedName

/** status 1: subscribed */
class SubscriptionStatus(@SerializedName("status") val status: Int = 0)

/** The WeChat pay request of an order. */
class WeChatOrder(
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("appId") val appId: String? = null,
    @SerializedName("partnerId") val partnerId: String? = null,
    @SerializedName("prepayId") val prepayId: String? = null,
    @SerializedName("packageValue") val packageValue: String? = null,
    @SerializedName("nonceStr") val nonceStr: String? = null,
    @SerializedName("timeStamp") val timeStamp: String? = null,
    @SerializedName("sign") val sign: String? = null,
)

/**
 * Either field is null when the server leaves it out.
 */
class PayPage(@SerializedName("orderId") val orderId: String? = null, @SerializedName("url") val url: String? = null)

class OrderState(@SerializedName("orderId") val orderId: String? = null, @SerializedName("status") val status: String? = null) {
    /**
     * Only the exact status "PAID" counts. A null or other status is false.
     */
    val isSuccess: Boolean get() = status == "PAID"
}

/**
 * Null when the server leaves it out.
 */
class AuthParams(@SerializedName("authParams") val authParams: String? = null)

/**
 * All parameters have defaults, so Kotlin adds a no-argument constructor. Gson uses it, and a
 * missing isSigned reads as false.
 */
class SignStatus(@SerializedName("isSigned") val isSigned: Boolean = false)

/** status 1: signed */
class Agreement(@SerializedName("status") val status: Int = 0)
