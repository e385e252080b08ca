/*
 * Supplies SKU display helpers and free-trial metering. The Sku extension properties turn price
 * fields into display strings and pull optional display fields out of the SKU's extraJson text.
 * The top-level functions meter free uses. Trial state is split between in-memory bases and two
 * counters persisted through MMKvUtils: "FreeTrialCount" holds uses consumed and
 * "FreeAdTrialCount" holds uses earned from ads. checkFreeTrial and getRemainingTrialCount compare
 * the two. In this file the counters change only through incrementFreeTrialCount and
 * addAdTrialReward. String and color lookups go through ImeApplication.context.
 */
package com.pridador.smartkeyboard.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import auth.AuthChecker
import com.norronia.report.sdk.XHReportSdk
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.application.ImeApplication
import com.tools.base.ext.fenToYuan
import com.tools.pay.platform.getShowPrice
import com.tools.pay.platform.getSubSpecialPrice
import com.tools.pay.platform.getSubscribePrice
import app.model.Sku
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode

@JvmField
var freeTrialBase = 3 // 默认3次免费试用
/**
 * Read and written in this file only through setAdTrialBase and getAdTrialBase.
 */
@JvmField
var adTrialBase: Int = 0
// 用户当前货币符号（默认¥）
@JvmField
val currencySymbol: String = "¥"

/**
 * Maps the numeric period() code to a localized unit label, one string resource per code: 0 year,
 * 1 season, 2 month, 4 life, 5 week. Code 3 or any other code yields an empty string, so callers
 * can get a blank label.
 */
val Sku.periodLabel
    @JvmName("getPeriodLabelMethod")
    get() = when (period()) {
        0 -> getLocalizedString(R.string.year)
        1 -> getLocalizedString(R.string.season)
        2 -> getLocalizedString(R.string.month)
        4 -> getLocalizedString(R.string.life)
        5 -> getLocalizedString(R.string.week)
        else -> ""
    }


fun Sku.isTypeTwo(): Boolean = skuType() == 2

/**
 * When channel() is 5 and AuthChecker's availability check passes, the price comes from
 * getSubSpecialPrice(); every other case uses price(). Either value is turned into a display
 * string by fenToYuan.
 */
val Sku.formatDiscountPrice: String
    @JvmName("getFormatDiscountPriceMethod")
    get() = (if (channel() == 5 && AuthChecker.isHuaweiAvailable())
        getSubSpecialPrice().fenToYuan
    else
        price().fenToYuan)

/**
 * Uses the same channel test as formatDiscountPrice, but the special channel reads getShowPrice().
 */
val Sku.formatPrice: String
    @JvmName("getFormatPriceMethod")
    get() = (if (channel() == 5 && AuthChecker.isHuaweiAvailable())
        getShowPrice().fenToYuan
    else
        price().fenToYuan)

/**
 * Uses the same channel test; the fallback is the Sku's own originPrice(), not the extraJson value
 * read by the getOriginPrice() function.
 */
val Sku.formatOriginPrice: String
    @JvmName("getFormatOriginPriceMethod")
    get() = (if (channel() == 5 && AuthChecker.isHuaweiAvailable())
        getSubscribePrice().fenToYuan
    else
        originPrice().fenToYuan)

/**
 * The call inside uses call syntax, so it resolves to the extension function Sku.getOriginPrice()
 * rather than to this Long property.
 */
val Sku.getOriginPrice: Long
    @JvmName("getOriginPriceMethod")
    get() = getOriginPrice()

val Sku.title: String?
    @JvmName("getTitleMethod")
    get() = getTitle()

val Sku.subtitle: String?
    @JvmName("getSubtitleMethod")
    get() = getSubtitle()

val Sku.discountInfoA: String?
    @JvmName("getDiscountInfoAMethod")
    get() = getDiscountInfoA()

val Sku.discountInfoB: String?
    @JvmName("getDiscountInfoBMethod")
    get() = getDiscountInfoB()

val Sku.discountInfoBColor: String?
    @JvmName("getDiscountInfoBColorMethod")
    get() = getDiscountInfoBColor()

val Sku.discountInfoBTextColor
    @JvmName("getDiscountInfoBTextColorMethod")
    get() = getDiscountInfoBTextColor()

val Sku.discountInfoStyle
    @JvmName("getDiscountInfoStyleMethod")
    get() = getDiscountInfoStyle()

val Sku.skuBadge
    @JvmName("getSkuBadgeMethod")
    get() = getSkuBadge()

val Sku.discountText
    @JvmName("getDiscountTextMethod")
    get() = getDiscountText()

val Sku.renewalInfo
    @JvmName("getRenewalInfoMethod")
    get() = getRenewalInfo()

val Sku.subscribeBtnText
    @JvmName("getSubscribeBtnTextMethod")
    get() = getSubscribeBtnText()

val Sku.skuCountdown
    @JvmName("getSkuCountdownMethod")
    get() = getSkuCountdown()

fun getAppColor(@ColorRes colorId: Int): Int =
    ContextCompat.getColor(ImeApplication.context, colorId)

/**
 * 向下保留两位小数，结果最小为0.01
 */
fun floorToTwoDecimals(value: Double): Double {
    // Rounds down, not to nearest: 12.349 gives 12.34; 0.004 and any negative
    // value give the floor of 0.01.
    val result = BigDecimal(value.toString()).setScale(2, RoundingMode.FLOOR).toDouble()
    // result was built from value.toString() rather than from the raw double, so 0.29 floors to
    // 0.29; the double's exact binary value, 0.28999…, would floor to 0.28.
    return if (result < 0.01) 0.01 else result
}

/**
 * 从 extraJson 的 sku_countdown 字段读取倒计时
 */
fun Sku.getSkuCountdown(): Int {
    // Every extraJson reader below has this shape. A null or empty extraJson, a missing key,
    // malformed JSON or a value that can't be read as the wanted type all give the fallback
    // instead of throwing: 0 here, 0L for originPrice, null for the string readers. For example,
    // {"sku_countdown":"abc"} gives 0. The text is parsed anew on each call, so reading several
    // fields parses it once per field.
    return try {
        if (!extraJson().isNullOrEmpty()) {
            val json = JSONObject(extraJson()!!)
            if (json.has("sku_countdown")) {
                json.getInt("sku_countdown")
            } else {
                0
            }
        } else {
            0
        }
    } catch (e: Exception) {
        0
    }
}

/**
 * 从 extraJson 的 discount_info_a 字段读取折扣信息A
 */
fun Sku.getDiscountInfoA(): String? {
    // Returns null both when the key is absent and when extraJson cannot be parsed, so callers
    // cannot tell those cases apart.
    return try {
        if (!extraJson().isNullOrEmpty()) {
            val json = JSONObject(extraJson()!!)
            if (json.has("discount_info_a")) {
                json.getString("discount_info_a")
            } else {
                null
            }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * 从 extraJson 的 discount_info_b 字段读取折扣信息B
 */
fun Sku.getDiscountInfoB(): String? {
    return try {
        if (!extraJson().isNullOrEmpty()) {
            val json = JSONObject(extraJson()!!)
            if (json.has("discount_info_b")) {
                json.getString("discount_info_b")
            } else {
                null
            }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * 从 extraJson 的 discount_info_b_color 字段读取折扣信息B颜色
 */
fun Sku.getDiscountInfoBColor(): String? {
    return try {
        if (!extraJson().isNullOrEmpty()) {
            val json = JSONObject(extraJson()!!)
            if (json.has("discount_info_b_color")) {
                json.getString("discount_info_b_color")
            } else {
                null
            }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * 从 JSON 中读取 discount_info_b_textcolor 字段
 */
fun Sku.getDiscountInfoBTextColor(): String? {
    return try {
        if (!this.extraJson().isNullOrEmpty()) {
            val json = JSONObject(this.extraJson()!!)
            if (json.has("discount_info_b_textcolor")) {
                json.getString("discount_info_b_textcolor")
            } else {
                null
            }
        } else {
            null
        }
    } catch (_: Exception) {
        null
    }
}

/**
 * 从 extraJson 的 discount_info_style 字段读取折扣信息样式
 */
fun Sku.getDiscountInfoStyle(): String? {
    return try {
        if (!extraJson().isNullOrEmpty()) {
            val json = JSONObject(extraJson()!!)
            if (json.has("discount_info_style")) {
                json.getString("discount_info_style")
            } else {
                null
            }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * 从 extraJson 的 sku_badge 字段读取SKU标签
 */
fun Sku.getSkuBadge(): String? {
    return try {
        if (!extraJson().isNullOrEmpty()) {
            val json = JSONObject(extraJson()!!)
            if (json.has("sku_badge")) {
                json.getString("sku_badge")
            } else {
                null
            }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * 从 extraJson 的 discount_text 字段读取优惠微标
 */
fun Sku.getDiscountText(): String? {
    return try {
        if (!extraJson().isNullOrEmpty()) {
            val json = JSONObject(extraJson()!!)
            if (json.has("discount_text")) {
                json.getString("discount_text")
            } else {
                null
            }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * 从 extraJson 的 renewal_info 字段读取续费信息
 */
fun Sku.getRenewalInfo(): String? {
    return try {
        if (!extraJson().isNullOrEmpty()) {
            val json = JSONObject(extraJson()!!)
            if (json.has("renewal_info")) {
                json.getString("renewal_info")
            } else {
                null
            }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * 从 extraJson 的 subtitle 字段读取SKU副标题
 */
fun Sku.getSubtitle(): String? {
    return try {
        if (!extraJson().isNullOrEmpty()) {
            val json = JSONObject(extraJson()!!)
            if (json.has("subtitle")) {
                json.getString("subtitle")
            } else {
                null
            }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * 从 extraJson 的 title 字段读取SKU标题
 */
fun Sku.getTitle(): String? {
    return try {
        if (!extraJson().isNullOrEmpty()) {
            val json = JSONObject(extraJson()!!)
            if (json.has("title")) {
                json.getString("title")
            } else {
                null
            }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * 从 extraJson 的 originPrice 字段读取SKU原价（long类型）
 */
fun Sku.getOriginPrice(): Long {
    // A non-numeric value such as "abc" makes getLong throw and yields 0L, while org.json coerces
    // a numeric string such as "1990" to 1990.
    return try {
        if (!extraJson().isNullOrEmpty()) {
            val json = JSONObject(extraJson()!!)
            if (json.has("originPrice")) {
                json.getLong("originPrice")
            } else {
                0L
            }
        } else {
            0L
        }
    } catch (e: Exception) {
        0L
    }
}

/**
 * 从 SKU 中读取 subscribe_btn_text 字段
 */
fun Sku.getSubscribeBtnText(): String? {
    return try {
        if (!this.extraJson().isNullOrEmpty()) {
            val json = JSONObject(this.extraJson()!!)
            if (json.has("subscribe_btn_text")) {
                json.getString("subscribe_btn_text")
            } else {
                null
            }
        } else {
            null
        }
    } catch (_: Exception) {
        null
    }
}

/**
 * 设置免费试用基础次数
 */
@JvmName("setFreeTrialBasePublic")
fun setFreeTrialBase(base: Int) {
    // Only the in-memory base changes; the persisted counters are untouched. Raising the base from
    // 3 to 5 for a user with 3 recorded uses and no ad rewards immediately gives them 2 more.
    freeTrialBase = base
}

/**
 * 设置广告试用基础次数
 */
@JvmName("setAdTrialBasePublic")
fun setAdTrialBase(base: Int) {
    adTrialBase = base
}

/**
 * 获取广告试用基础次数
 */
fun getAdTrialBase(): Int {
    return adTrialBase
}

/**
 * 检查免费试用是否可用
 * 
 * @param isVipCallback 回调函数，参数为是否需要显示VIP提示（true: 显示VIP提示，false: 可以继续使用）
 * @return 是否可以继续使用（true: 可以使用，false: 需要VIP）
 */
@JvmName("checkFreeTrial")
fun checkFreeTrial(isVipCallback: ((Boolean) -> Unit)? = null): Boolean {
    // 如果用户是VIP，直接允许使用，跳过所有试用检查
    if (Data.isVip()) {
        // VIP users pass without any counter being read.
        isVipCallback?.invoke(false)
        return true
    }
    
    // Uses consumed so far, persisted; 0 before the first increment.
    val freeTrialCount = MMKvUtils.getInt("FreeTrialCount", 0)
    // 总试用次数 = 基础次数 + 广告奖励的次数
    val freeAdTrailCount = MMKvUtils.getInt("FreeAdTrialCount", 0)
    // Example: base 3 plus one ad reward (FreeAdTrialCount 3) allows 6 uses.
    val totalTrialCount = freeTrialBase + freeAdTrailCount
    
    // 如果已使用次数 >= 总次数，需要VIP
    if (freeTrialCount >= totalTrialCount) {
        // With 6 uses allowed, once FreeTrialCount reaches 6 every later check returns false and
        // passes true to the callback.
        isVipCallback?.invoke(true)
        return false
    }
    
    // 可以继续使用
    isVipCallback?.invoke(false)
    return true
}

/**
 * 获取剩余可用次数
 */
fun getRemainingTrialCount(): Int {
    // Unlike checkFreeTrial, this does not special-case VIP users; it reports the same arithmetic
    // for them.
    val freeTrialCount = MMKvUtils.getInt("FreeTrialCount", 0)
    // 总试用次数 = 基础次数 + 广告奖励的次数
    val freeAdTrailCount = MMKvUtils.getInt("FreeAdTrialCount", 0)
    val totalTrialCount = freeTrialBase + freeAdTrailCount

    // Clamped at 0: base 3 with no ad rewards and 5 recorded uses gives 0 rather than -2.
    return maxOf(0, totalTrialCount - freeTrialCount)
}

/**
 * 增加广告试用次数奖励
 */
@JvmName("addAdTrialReward")
fun addAdTrialReward() {
    // Each ad reward adds 3 persisted uses, which checkFreeTrial and getRemainingTrialCount add to
    // freeTrialBase.
    val currentCount = MMKvUtils.getInt("FreeAdTrialCount", 0)
    MMKvUtils.putInt("FreeAdTrialCount", currentCount + 3)
}

/**
 * 增加免费使用次数
 */
@JvmName("incrementFreeTrialCount")
fun incrementFreeTrialCount() {
    // 如果用户是VIP，不增加使用次数（无限使用）
    if (Data.isVip()) {
        // Uses made while VIP are not counted, so a user who later loses VIP resumes from the
        // count reached before VIP.
        return
    }
    
    val currentCount = MMKvUtils.getInt("FreeTrialCount", 0)
    MMKvUtils.putInt("FreeTrialCount", currentCount + 1)
}

/**
 * 是否屏蔽其他功能，当前始终为false
 */
@JvmName("isOtherFeatureDisabled")
fun isOtherFeatureDisabled(): Boolean {
    return false
}

/**
 * 检查是否启用上报功能
 * @return true 如果上报功能已启用，false 如果不需要上报
 */
@JvmName("isReportEnabled")
fun isReportEnabled(): Boolean {
    // Reads the flag from the XHReportSdk singleton on every call.
    return XHReportSdk.getInstance().isEnabled()
}


/**
 * 屏蔽其他功能，当前始终为false
 */
@JvmName("isFeatureDisabled")
fun isFeatureDisabled(): Boolean {
    return false
}

@JvmName("getFreeTrialBase")
fun getFreeTrialBase(): Int {
    return freeTrialBase
}

/**
 * 获取当前货币符号
 */
@JvmName("getCurrencySymbol")
fun getCurrencySymbol(): String {
    return currencySymbol
}

/**
 * 获取字符串资源
 */
@JvmName("getLocalizedString")
fun getLocalizedString(@StringRes id: Int): String {
    // Used by periodLabel for its unit labels.
    return ImeApplication.context.getString(id)
}
