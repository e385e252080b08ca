/*
 * Top-level helpers for SKU display, trial limits and app resources. The price getters turn fen
 * into yuan strings and take a different price source when platform is 5 and the channel check
 * passes. incrementFreeTrialCount and checkTrial share the "FreeTrialCount" key in MMKV and the
 * mutable freeTrialLimit. checkTrial only reads the count, so callers must increment it themselves
 * after each use.
 */
package com.pridador.smartkeyboard.ui.utils

import android.content.Context
import androidx.annotation.StringRes
import billing.SkuDetails
import channel.ChannelHelper
import com.norronia.report.sdk.XHReportSdk
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.ui.activity.home.SubscribeActivity
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.ext.fenToYuan
import com.tools.pay.platform.huaweiOriginalPrice
import com.tools.pay.platform.huaweiPrice
import com.tools.pay.platform.huaweiSalePrice
import org.json.JSONObject
import util.DisplayUtil

val currencySymbol = "¥"

val SkuDetails.badge: String?
    get() {
        // Returns null for a null or empty extra, for JSON that fails to parse, or when
        // "sku_badge" is missing, because getString throws in that case.
        return if (extra.isNullOrEmpty()) null
        else try {
            JSONObject(extra!!).getString("sku_badge")
        } catch (e: Exception) {
            null
        }
    }


/**
 * 获取周期单位
 */
fun SkuDetails.getPeriodUnit(): String = when (period) {
    // Values not listed here, including 3, give an empty string.
    0 -> "年"
    1 -> "季度"
    2 -> "月"
    4 -> "终身"
    5 -> "周"
    else -> ""
}

/**
 * 获取价格
 */
fun SkuDetails.getPrice(): String {
    return if (platform == 5 && ChannelHelper.isHuawei()) {
        huaweiPrice().fenToYuan
    } else {
        price.fenToYuan
    }
}

/**
 * 获取原价
 */
fun SkuDetails.getOriginalPrice(): String {
    return if (platform == 5 && ChannelHelper.isHuawei()) {
        huaweiOriginalPrice().fenToYuan
    } else {
        originalPrice.fenToYuan
    }
}

/**
 * 获取售价
 */
fun SkuDetails.getSalePrice(): String {
    // Outside that branch this returns the same value as getPrice, so the two differ only on that
    // branch.
    return if (platform == 5 && ChannelHelper.isHuawei()) {
        huaweiSalePrice().fenToYuan
    } else {
        price.fenToYuan
    }
}

/**
 * 是否是付费计划
 */
val SkuDetails.isPaidPlan: Boolean
    get() = skuType == 2

/**
 * 是否启用了订阅
 */
fun isSubscribeEnabled(): Boolean {
    return false
}

/**
 * 是否启用了支付
 */
fun isLegacyPayEnabled(): Boolean {
    return false
}

/**
 * 根据资源 id 获取字符串
 */
fun getStringById(@StringRes id: Int): String {
    // Resolved through the application instance, so it works without an Activity.
    return ImeApplication.instance.getString(id)
}

/**
 * dp 2 px
 */
val Int.dpToPx get() = DisplayUtil.dp2px(ImeApplication.instance, this)

/**
 * 免费试用次数上限
 */
var freeTrialLimit: Int = 3

/**
 * 增加一次免费试用使用次数
 */
fun incrementFreeTrialCount() {
    MMKvUtils.putInt(
        "FreeTrialCount",
        MMKvUtils.getInt("FreeTrialCount") + 1
    )
}

/**
 * 是否有权限使用功能
 */
fun checkTrial(isVipCallback: ((Boolean) -> Unit)? = null): Boolean {
    // VIP users always pass. Otherwise, with a limit of 3, counts 0 to 2 pass and 3 fails. The
    // callback receives the inverse of the return value: true means access is denied.
    return if (Data.isVip() || MMKvUtils.getInt("FreeTrialCount") < freeTrialLimit) {
        isVipCallback?.invoke(false)
        true
    } else {
        isVipCallback?.invoke(true)
        false
    }
}

fun isReportEnabled(): Boolean {
    return XHReportSdk.getInstance().isEnabled()
}

/**
 * open subscribe page
 */
fun openSubscribe(context: Context, place: String) {
    SubscribeActivity.start(context, place, true)
}

var count = 0
