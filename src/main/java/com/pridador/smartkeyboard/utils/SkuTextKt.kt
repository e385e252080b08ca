package com.pridador.smartkeyboard.utils

import app.model.Sku
import com.blankj.utilcode.util.StringUtils
import com.pridador.smartkeyboard.R
import com.tools.base.ext.fenToYuan
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONObject

/*
 * Texts of a plan on the subscribe screens, from its prices (fen) and the display keys of its extra
 * JSON: member_price and member_name for a member's plan, price_text and price_label that replace the
 * price and the saving, day_price to show the price per day, and the campaign, splash_subscribe and
 * splash_countdown configs.
 */

private fun Sku.extraObject(): JSONObject? =
    extraJson()?.takeIf { it.isNotEmpty() }?.let { runCatching { JSONObject(it) }.getOrNull() }

/**
 * optString gives "" for a missing key, so a missing key and an empty value both map to null.
 */
private fun Sku.extraText(key: String): String? = extraObject()?.optString(key)?.takeIf { it.isNotEmpty() }

/** The price in yuan, e.g. 1990 fen is "19.9". */
fun Sku.yuanPrice(): String = price().fenToYuan

/** A member's price in yuan (member_price, in fen), or the price where the plan has none. */
fun Sku.memberYuanPrice(): String =
    extraObject()?.optLong("member_price", 0L)?.takeIf { it > 0 }?.fenToYuan ?: yuanPrice()

/** The name shown to a member (member_name), if the plan has one. */
fun Sku.skuName(): String? = extraText("member_name")

/** A name from the period when the plan has none: "月会员", "年会员", "永久会员" ... */
fun Sku.fallbackName(): String {
    // Any code not listed here falls back to the plan's own name().
    val periodNameRes = when (period()) {
        0 -> R.string.year
        1 -> R.string.season
        2 -> R.string.month
        4 -> R.string.life
        5 -> R.string.week
        else -> return name()
    }
    // The suffix is the same Chinese text in every locale.
    return StringUtils.getString(periodNameRes) + "会员"
}

/** The original price in fen; 0 when there is none. */
fun Sku.originalFen(): Long = originPrice()

/** A text that replaces the price (price_text), e.g. "首月0.99". */
fun Sku.priceText(): String? = extraText("price_text")

/** A text that replaces the saving (price_label). */
fun Sku.priceLabel(): String? = extraText("price_label")

/** Whether the price is shown per day. */
fun Sku.isDayPrice(): Boolean = extraObject()?.optBoolean("day_price") == true

/** A price in yuan to at most two decimals, rounded half up: 98.0 / 365 is "0.27", 3.0 is "3". */
fun Double.roundPrice(): String =
    BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

/** "立省¥X" with X the original price less the price, or null when nothing is saved. */
fun getSkuSaveLabel(sku: Sku): String? {
    // For example, an original price of 2990 fen and a price of 1990 fen save 1000 fen, shown in
    // yuan after the label.
    val saved = sku.originalFen() - sku.price()
    // No label when there is no original price (0), or when it is not above the price.
    if (saved <= 0) return null
    return "${StringUtils.getString(R.string.splash_save)}¥${saved.fenToYuan}"
}

/** The plan's picture (image_url), e.g. the home page's floating discount icon. */
fun skuImageUrl(sku: Sku): String? = sku.extraText("image_url")

/** The plan's campaign config (JSON), if it has one. */
fun getCampaignJson(sku: Sku): String? = sku.extraObject()?.optJSONObject("campaign")?.toString()

/** The splash subscribe page's config of the plan (JSON), if it has one. */
fun getSplashSubscribeJson(sku: Sku): String? = sku.extraObject()?.optJSONObject("splash_subscribe")?.toString()

/** The splash subscribe countdown of the plan (JSON), if it has one. */
fun getSplashCountdownJson(sku: Sku): String? = sku.extraObject()?.optJSONObject("splash_countdown")?.toString()
