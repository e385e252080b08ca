/*
 * Carries optional campaign display strings, most paired with an _en variant, plus two integer
 * timing settings.
 */
package com.pridador.smartkeyboard.entity

data class SkuCampaignInfo(
    val campaign_dialog_bg: String? = null,
    val campaign_dialog_bg_en: String? = null,
    val campaign_banner_desc: String? = null,
    val campaign_banner_desc_en: String? = null,
    val campaign_banner_price_info: String? = null,
    val campaign_banner_price_info_en: String? = null,
    val campaign_banner_price_info_highlight: String? = null,
    val campaign_banner_price_info_highlight_en: String? = null,
    val campaign_sku_title_detail: String? = null,
    val campaign_interval: Int = 0,
    val campaign_duration: Int = 0,
)
