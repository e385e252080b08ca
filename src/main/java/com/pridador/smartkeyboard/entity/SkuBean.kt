/*
 * Groups four optional Sku values, one per field, each null until it is assigned.
 */
package com.pridador.smartkeyboard.entity

import app.model.Sku

class SkuBean(
    var aliSku: Sku? = null,
    var wxSku: Sku? = null,
    var huaweiSku: Sku? = null,
    var honorSku: Sku? = null
) {
    /**
     * Spells out all four fields, because a plain class gets no generated toString.
     */
    override fun toString(): String {
        return "SkuBean(aliSku=$aliSku, wxSku=$wxSku, huaweiSku=$huaweiSku, honorSku=$honorSku)"
    }
}
