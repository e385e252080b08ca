/*
 * Holds optional styling settings for a splash subscription screen, such as background colors and
 * images, dialog background, button colors and border colors for pay-method items and SKU cards.
 */
package com.pridador.smartkeyboard.entity

/**
 * Every field defaults to null, so callers can build an instance from any subset of settings;
 * sub_btn_color is the only list.
 */
data class SkuSplashSubscribeInfo(
    val splash_subscribe_bg_color: String? = null,
    val splash_subscribe_bg: String? = null,
    val splash_subscribe_dialog_bg: String? = null,
    val first_discount_dialog_shown_key: String? = null,
    val sub_btn_color: List<String>? = null,
    //支付方式被选中时的边框颜色
    val splash_pay_method_selected_border_color: String? = null,
    //支付方式未被选中时的边框颜色
    val splash_pay_method_normal_border_color: String? = null,
    val img_splash_subscribe_checked: String? = null,
    //SKU卡片未选中描边颜色
    val splash_sku_card_normal_border_color: String? = null,
    val splash_pay_item_selected_text_color: String? = null,
    //SKU卡片副标题选中时的背景颜色
    val splash_sku_subtitle_selected_bg_color: String? = null
)
