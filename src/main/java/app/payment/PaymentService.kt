/*
 * Declares a payment channel's contract for version, payment and login. It also gives a default
 * SKU sync that fills coin amounts on SKUs in place.
 */
package app.payment

import app.model.Sku

import listener.LoginListener

import org.json.JSONObject

interface PaymentService {
    fun getApiVersion(): Int
    fun startPay(request: PayRequest, callback: PaymentCallback)

    fun startLogin(request: LoginRequest, listener: LoginListener?)

    // Coin SKUs carry their coin amounts as JSON in the extra field.
    suspend fun syncSkus(autoQueryThirdSku: Boolean, skus: List<Sku>) {
        for (sku in skus) {
            // Only type 3 SKUs are parsed. A missing key leaves 0, while null or malformed extra
            // throws, which is swallowed, leaving that SKU's amounts unchanged.
            if (sku.type == 3) {
                try {
                    val skuExtra =
                        JSONObject(sku.extra ?: "")
                    sku.coin = skuExtra.optLong(
                        "coin",
                        0
                    )
                    sku.bonusCoin = skuExtra.optLong(
                        "bonusCoin",
                        0
                    )
                } catch (e: Throwable) {
                }
            }
        }
    }
}
