/*
 * Adds PaySdk extensions that hand update checks and sign-in to Huawei. It also adds Sku price
 * getters that use the queried ProductInfo when present, and otherwise parse the extraData JSON
 * and cache the value in the Sku's own fields.
 */
@file:JvmName("HuaweiKt")

package com.tools.pay.platform

import android.app.Activity
import app.model.Sku
import com.huawei.hms.iap.entity.ProductInfo
import com.tools.pay.PaySdk
import org.json.JSONObject
import kotlin.Result

/**
 * 检查更新
 */
fun PaySdk.checkUpdate(activity: Activity) {
    Huawei.checkAppUpdate2(activity)
}

fun PaySdk.signInWithFallback(
    activity: Activity,
    openHuaweiLoginPage: Boolean,
    callback: (Result<Boolean>) -> Unit
) {
    // The caller's callback runs first; on failure the update check also runs, unless the error is
    // a ClassNotFoundException.
    Huawei.signIn(openHuaweiLoginPage) { result ->
        callback(result)
        result.onFailure {
            it.printStackTrace()
            if (it !is ClassNotFoundException) {
                checkUpdate(activity)
            }
        }
    }
}

fun Sku.getShowPrice(): Long {
    // Integer division truncates: a microsPrice of 6990000 gives 699.
    return if (productInfo is ProductInfo) {
        (productInfo as ProductInfo).microsPrice / 10000
    } else {
        // Zero means not cached, so a missing or zero value, or unparsable JSON whose exception is
        // swallowed, is parsed again on every call.
        if (showPriceTmp == 0L) {
            try {
                val json = JSONObject(extraData ?: "{}")
                showPriceTmp = json.optLong("showPrice")
            } catch (ignored: Exception) {
            }
        }
        showPriceTmp
    }
}

fun Sku.getSubscribePrice(): Long {
    return if (productInfo is ProductInfo) {
        (productInfo as ProductInfo).microsPrice / 10000
    } else {
        if (mSubscribePrice == 0L) {
            try {
                val json = JSONObject(extraData ?: "{}")
                mSubscribePrice = json.optLong("subscribePrice")
            } catch (ignored: Exception) {
            }
        }
        mSubscribePrice
    }
}

fun Sku.getSubSpecialPrice(): Long {
    return if (productInfo is ProductInfo) {
        (productInfo as ProductInfo).subSpecialPriceMicros / 10000
    } else {
        // Falls back to the same showPrice key and cache field as getShowPrice.
        if (showPriceTmp == 0L) {
            try {
                val json = JSONObject(extraData ?: "{}")
                showPriceTmp = json.optLong("showPrice")
            } catch (ignored: Exception) {
            }
        }
        showPriceTmp
    }
}
