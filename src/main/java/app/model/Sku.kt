package app.model

import com.google.gson.annotations.SerializedName

/**
 * A plan sold through one pay channel, as the pay server lists it (prices in fen). The pay SDK reads
 * it as properties, the app through the function forms below; both read the same fields.
 * extra is a JSON object with the display texts (title, sku_badge, discount_text, sku_countdown,
 * ...), the coin amounts of coin plans and the store prices of Huawei plans.
 */
data class Sku(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    /** 3 = coin plan */
    @SerializedName("type")
    val type: Int = 0,
    /** 1 non-consumable, 2 subscription, 3 consumable */
    @SerializedName("productType")
    val productType: Int = 0,
    @SerializedName("price")
    val price: Long = 0,
    @SerializedName("originPrice")
    val originPrice: Long = 0,
    /** 0 year, 1 season, 2 month, 4 life, 5 week */
    @SerializedName("period")
    val period: Int = 0,
    @SerializedName("periodCount")
    val periodCount: Int = 1,
    /** days */
    @SerializedName("duration")
    val duration: Int = 0,
    @SerializedName("isDiscount")
    val discount: Int = 0,
    /** 1: a plan with a member price and name (member_price, member_name in extra) */
    @SerializedName("isMember")
    val member: Int = 0,
    /** a member plan's renewal: days of each renewed period, and how many renewals */
    @SerializedName("renewDays")
    val renewDays: Int = 0,
    @SerializedName("renewCount")
    val renewCount: Int = 0,
    /** the pay channel (platform) that sells it: 0 WeChat, 1 Alipay, 5 Huawei, 7 Honor, 12 DouGong */
    @SerializedName("payChannel")
    val payChannel: Int = 0,
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("productCode")
    val productCode: String? = null,
    @SerializedName("subChannel")
    val subChannel: Int? = null,
    @SerializedName("extra")
    val extra: String? = null,
) {
    @Transient
    var coin: Long = 0
    @Transient
    var bonusCoin: Long = 0
    /** the store's product details, when a platform has queried them */
    @Transient
    var productInfo: Any? = null
    @Transient
    var showPriceTmp: Long = 0
    @Transient
    var mSubscribePrice: Long = 0

    /**
     * These properties and the functions below read the same fields, so a change to one form must
     * also go into the other.
     */
    val skuId: String get() = id
    val platform: Int get() = payChannel
    val extraData: String? get() = extra

    fun id() = id
    fun name() = name
    fun type() = type
    fun skuType() = productType
    /**
     * Only productType 2 counts as a subscription; 1 and 3 do not.
     */
    fun isSubscription() = productType == 2
    /**
     * Only the value 1 counts as true; any other number is false.
     */
    fun isDiscount() = discount == 1
    fun isMember() = member == 1
    /**
     * The value is in fen: 1990 is 19.90 yuan.
     */
    fun price() = price
    fun originPrice() = originPrice
    fun period() = period
    fun periodCount() = periodCount
    fun duration() = duration
    fun platform() = payChannel
    /**
     * Same value as platform(): both return payChannel.
     */
    fun channel() = payChannel
    fun extraJson() = extra
}
