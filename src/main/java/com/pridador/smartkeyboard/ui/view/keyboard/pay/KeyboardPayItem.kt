/*
 * Models one entry of the pay list: either a campaign Sku with an end time, or a normal SkuBean.
 */
package com.pridador.smartkeyboard.ui.view.keyboard.pay

import com.pridador.smartkeyboard.entity.SkuBean
import app.model.Sku as PaySku

sealed class KeyboardPayItem {
    data class Campaign(val sku: PaySku, val endTime: Long) : KeyboardPayItem()
    data class Normal(val skuBean: SkuBean) : KeyboardPayItem()
}
