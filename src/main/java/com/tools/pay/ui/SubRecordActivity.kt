package com.tools.pay.ui

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tools.base.ext.fenToYuan
import com.tools.pay.PaySdk
import com.tools.pay.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import model.PayRecord

/**
 * The user's payments from the pay server: plan, price, channel and time; a tap hands the record
 * to the app (PayUiConfig.openPayRecord), and each has a refund button. The view is built here.
 */
class SubRecordActivity : AppCompatActivity() {

    private lateinit var list: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        load()
    }

    private fun load() {
        lifecycleScope.launch {
            val records = PaySdk.getSubscribeRecords().orEmpty()
            // Old rows are cleared only once the new records have arrived, so the screen stays
            // filled while loading.
            list.removeAllViews()
            // A failed fetch comes back as an empty list and shows the same text as having no
            // records.
            if (records.isEmpty()) {
                list.addView(TextView(this@SubRecordActivity).apply { setText(R.string.pay_sdk_no_records) })
            }
            // Uses the device's locale. Date takes payTime as milliseconds since the epoch.
            val format = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            for (record in records) {
                list.addView(TextView(this@SubRecordActivity).apply {
                    // The price goes through fenToYuan before it is shown after the ¥ sign.
                    text = "${record.skuName}  ¥${record.price.fenToYuan}  ${PaySdk.getChannelName(record.channel)}  ${format.format(Date(record.payTime))}"
                    setOnClickListener { PaySdk.payConfig.uiConfig.openPayRecord(this@SubRecordActivity, record) }
                })
                list.addView(Button(this@SubRecordActivity).apply {
                    setText(R.string.pay_sdk_refund)
                    setOnClickListener { refund(record) }
                })
            }
        }
    }

    /**
     * Refund, then getUserInfo, then reload the list, each step after the previous one completes.
     */
    private fun refund(record: PayRecord) {
        lifecycleScope.launch {
            PaySdk.refundAndFeedback(record.payOrderId, record.channel)
            PaySdk.getUserInfo()
            load()
        }
    }
}
