/*
 * Bundles what a payment needs: the SKU, optional Activity, and extra data.
 */
package app.payment

import android.app.Activity

import app.model.Sku

data class PayRequest(
    val activity: Activity?,
    val sku: Sku,
    val customData: Map<String, Any?>?,
    val bizContent: String? = null,
    val scene: String? = null,
)
