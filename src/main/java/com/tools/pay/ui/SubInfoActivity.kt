package com.tools.pay.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tools.pay.PaySdk
import com.tools.pay.R
import kotlinx.coroutines.launch

/**
 * The user's membership: account, member state and expiry, and for each pay channel of the extra
 * "channels" whether a subscription runs there, with a button that ends it; a button opens the pay
 * records. The view is built here.
 */
class SubInfoActivity : AppCompatActivity() {

    /**
     * Every row of the screen goes here. show() rebuilds it.
     */
    private lateinit var list: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        // The first draw uses the user already held in userInfoFlow.
        show()
    }

    private fun show() {
        // Clearing first lets a later show() replace the rows instead of adding to them.
        list.removeAllViews()
        // Null before the pay server has answered. The screen then shows an empty account and
        // not-member.
        val user = PaySdk.userInfoFlow.value
        text(getString(R.string.pay_sdk_account, user?.id ?: ""))
        text(
            when {
                // The permanent case is checked first, so a permanent member never shows an expiry
                // date.
                user?.isForeverVip == true -> getString(R.string.pay_sdk_vip_forever)
                user?.isVip == true -> getString(R.string.pay_sdk_vip_until, user.vipExpireDate)
                else -> getString(R.string.pay_sdk_not_vip)
            }
        )
        list.addView(Button(this).apply {
            setText(R.string.pay_sdk_pay_records)
            setOnClickListener { startActivity(Intent(this@SubInfoActivity, SubRecordActivity::class.java)) }
        })
        // Without the extra, no channel rows are shown.
        val channels = intent.getIntArrayExtra("channels") ?: IntArray(0)
        // Channels are queried one after another, and their rows appear in the order of the extra.
        lifecycleScope.launch {
            for (channel in channels) {
                // A failed query gives null and shows as not subscribed, without a button.
                val subscribed = PaySdk.querySubscription(channel)?.status == 1
                text(getString(if (subscribed) R.string.pay_sdk_subscribed else R.string.pay_sdk_not_subscribed, PaySdk.getChannelName(channel)))
                if (subscribed) {
                    list.addView(Button(this@SubInfoActivity).apply {
                        setText(R.string.pay_sdk_unsubscribe)
                        setOnClickListener { unsubscribe(channel) }
                    })
                }
            }
        }
    }

    /**
     * The order matters. Unsubscribe first, then getUserInfo, then redraw, so show() reads the
     * user after getUserInfo.
     */
    private fun unsubscribe(channel: Int) {
        lifecycleScope.launch {
            PaySdk.unsubscribe(channel)
            PaySdk.getUserInfo()
            show()
        }
    }

    private fun text(value: String) {
        list.addView(TextView(this).apply { text = value })
    }
}
