package com.pridador.smartkeyboard.ui.activity.home.subscribe

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.widget.LinearLayout
import android.widget.TextView
import app.model.Sku
import com.blankj.utilcode.util.SpanUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.entity.SkuBean
import com.pridador.smartkeyboard.manager.CommercialReportManager
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.dialog.TipDialog
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.tools.base.ext.dp
import com.tools.pay.PaySdk

/*
 * What the subscribe pages (CommonSubscribeActivity, SplashSubscribeActivity) share: the intent that
 * opens them from a place, the plans of a page as one SkuBean each (the plan's SKU on every channel),
 * the row of pay channels, the agreement line, and paying.
 */

/** The channels a SkuBean holds, in the order the pages offer them: WeChat, Alipay, Huawei, Honor. */
private val PAGE_CHANNELS = listOf(0, 1, 5, 7)

fun subscribeIntent(context: Context, page: Class<out Activity>, from: String): Intent =
    Intent(context, page).putExtra("from", from).apply {
        // A context that is not an Activity (an application or a service) can start an activity
        // only in a new task; without this flag startActivity throws.
        if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

/** One SkuBean per plan (same period, days, type and member price), in the order of the list. */
fun List<Sku>.toSkuBeans(): List<SkuBean> {
    // Plans keep the order in which their first SKU appears. The key is the list of four values,
    // so two SKUs match when all four are equal.
    val beans = LinkedHashMap<List<Int>, SkuBean>()
    for (sku in this) {
        // SKUs of any other channel are skipped, so a plan sold only on such a channel gets no
        // SkuBean.
        if (sku.payChannel !in PAGE_CHANNELS) continue
        val bean = beans.getOrPut(listOf(sku.period(), sku.duration(), sku.skuType(), sku.member)) { SkuBean() }
        when (sku.payChannel) {
            // The first SKU of a channel wins. A later SKU for the same plan and channel is
            // ignored.
            0 -> bean.wxSku = bean.wxSku ?: sku
            1 -> bean.aliSku = bean.aliSku ?: sku
            5 -> bean.huaweiSku = bean.huaweiSku ?: sku
            7 -> bean.honorSku = bean.honorSku ?: sku
        }
    }
    return beans.values.toList()
}

/** The channels that sell the plans of the list. */
fun List<Sku>.payChannels(): List<Int> = PAGE_CHANNELS.filter { ch -> any { it.payChannel == ch } }

/** Fills the row with one choice per channel, by name; the chosen one is selected (framed, in colour). */
fun LinearLayout.showPayChannels(channels: List<Int>, chosen: Int, onChoose: (Int) -> Unit) {
    removeAllViews()
    for (channel in channels) {
        val selected = channel == chosen
        addView(TextView(context).apply {
            text = PaySdk.getChannelName(channel)
            isSelected = selected
            setPadding(16.dp, 10.dp, 16.dp, 10.dp)
            setTextColor(if (selected) Color.parseColor("#F73978") else Color.parseColor("#2A304D"))
            background = GradientDrawable().apply {
                cornerRadius = 8.dp.toFloat()
                setColor(Color.WHITE)
                setStroke(1.dp, if (selected) Color.parseColor("#F73978") else Color.parseColor("#DDDDDD"))
            }
            setOnClickListener {
                onChoose(channel)
                // onChoose gets the new channel first; the whole row is then rebuilt, so the frame
                // and colour move to it.
                showPayChannels(channels, channel, onChoose)
            }
        })
    }
}

/** The agreement line: the member service terms and the subscription terms, each a link. */
fun TextView.showAgreement() {
    SpanUtils.with(this)
        .append(context.getString(R.string.vip_check_tip_part1))
        .append(context.getString(R.string.vip_terms))
        .setClickSpan(context.getColor(R.color.FF478A), false) { Data.openVipService(context) }
        .append(context.getString(R.string.vip_check_tip_part2))
        .append(context.getString(R.string.vip_subscribe))
        .setClickSpan(context.getColor(R.color.FF478A), false) { Data.openVipSubscription(context) }
        .create()
    // Without LinkMovementMethod the click spans do not react to taps.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Pays for the plan through its channel once the agreement is ticked; paid, it calls onPaid, and a
 * failure (the pay SDK's message) shows in a TipDialog.
 */
fun Activity.paySubscription(sku: Sku?, agreed: Boolean, source: String, onPaid: () -> Unit) {
    // Agreement comes first: with the box unticked the toast shows even when no plan is given.
    if (!agreed) {
        PridadorToaster.showToastResId(R.string.pay_sdk_plz_agree_privacy)
        return
    }
    sku ?: return
    // Reported before the SDK is called, so every attempt counts, paid or not.
    CommercialReportManager.reportPayClick(source, sku, false)
    PaySdk.startPay(this, sku, paySuccess = { paid ->
        PridadorToaster.showToastResId(R.string.pay_sdk_pay_success)
        CommercialReportManager.reportPaySuccess(source, paid, false)
        onPaid()
    }, payFail = { _, _, msg ->
        ReportManager.reportEvent("vip_purchaseCancel")
        TipDialog(this).setContent(msg).setConfirmButton(getString(R.string.ok)).show()
    })
}
