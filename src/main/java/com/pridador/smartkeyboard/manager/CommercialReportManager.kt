package com.pridador.smartkeyboard.manager

import app.model.Sku

/**
 * Reports of the paid offers (the subscribe pages and the campaign offer): shown, pay tapped, paid
 * and closed, each with the place the offer was opened from (its source). The source of the offer
 * shown last is kept for the pages that don't get one of their own.
 */
object CommercialReportManager {

    /**
     * Stays "campaign" until the first reportShow.
     */
    private var source = "campaign"

    fun getSource(): String = source

    fun reportShow(source: String) {
        // Only reportShow changes the kept source; the pay and close reports take theirs from the
        // caller.
        this.source = source
        ReportManager.reportEvent("vip_show", mapOf("list_name" to source))
    }

    fun reportPayClick(source: String, sku: Sku, isCampaign: Boolean) {
        ReportManager.reportEvent("begin_checkout", params(source, sku, isCampaign))
    }

    fun reportPaySuccess(source: String, sku: Sku, isCampaign: Boolean) {
        ReportManager.reportEvent("purchase", params(source, sku, isCampaign))
    }

    /** openedAt: when the page was opened (ms); the report carries how long it was shown. */
    fun reportClose(source: String, openedAt: Long) {
        // Example: a page opened 12000 ms ago is reported with a duration of 12000.
        ReportManager.reportEvent(
            "vip_close",
            mapOf("list_name" to source, "duration" to System.currentTimeMillis() - openedAt)
        )
    }

    /**
     * Checkout and purchase send the same keys, so the two reports can be matched.
     */
    private fun params(source: String, sku: Sku, isCampaign: Boolean) = mapOf(
        "list_name" to source,
        "sku_id" to sku.skuId,
        "pay_channel" to sku.payChannel,
        "price" to sku.price(),
        "is_campaign" to isCampaign
    )
}
