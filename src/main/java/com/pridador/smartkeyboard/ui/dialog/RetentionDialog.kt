/*
 * Offers a discounted SKU in a dialog 90% of the screen wide. When retentionSku is present, its
 * texts fill the labels, the original price is struck through, and a CountDownTimer shows the
 * remaining offer time. Both close controls dismiss the dialog, report the forgo event and run
 * callback. The pay button reports a checkout and starts PaySdk. Its lambda reports the purchase,
 * opens login (whose callback runs callback) and stores the skuId. The dismiss override cancels
 * the timer.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import app.model.Sku
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogRetentionBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.UIHelper
import com.pridador.smartkeyboard.utils.getDiscountInfoA
import com.pridador.smartkeyboard.utils.getDiscountInfoB
import com.pridador.smartkeyboard.utils.getDiscountText
import com.pridador.smartkeyboard.utils.getSkuCountdown
import com.pridador.smartkeyboard.utils.getSubscribeBtnText
import com.pridador.smartkeyboard.utils.getTitle
import com.tools.base.BaseDialog
import com.tools.pay.PaySdk

/**
 * 挽留
 */
class RetentionDialog(context: ComponentActivity, retentionSku: Sku?, callback: () -> Unit) : BaseDialog(context) {
    /** The offer's countdown; it stops when the dialog is dismissed. */
    private var countDownTimer: CountDownTimer? = null

    init {

        val binding: DialogRetentionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_retention,
            null,
            false
        )
        setContentView(binding.root)

        window?.apply {
            val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable())

        }
        retentionSku?.let { sku ->

            binding.textView18.text = sku.getTitle()
            binding.textView21.apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }.text = sku.getDiscountText()
            binding.textView19.text = sku.getDiscountInfoA()
            binding.tvDiscount.text = sku.getDiscountInfoB()
            binding.textView16.text = sku.getSubscribeBtnText()


            // getSkuCountdown is treated as seconds, so 90 becomes 90,000 ms. Ticking every 100 ms
            // keeps the tenths digit moving.
            val countdown = sku.getSkuCountdown().toLong() * 1000L
            countDownTimer = object : CountDownTimer(countdown, 100) {
                override fun onTick(remaining: Long) {
                    // For example, 3,725,400 ms remaining gives 1 hour, 2 minutes (125,400 /
                    // 60,000), 5 seconds (5,400 / 1,000) and 4 tenths (400 / 100), shown as 01, 02
                    // and 05.4.
                    val hours = remaining / (1000 * 60 * 60)
                    val minutes = (remaining % (1000 * 60 * 60)) / (1000 * 60)
                    val seconds = (remaining % (1000 * 60)) / 1000
                    val milliseconds = (remaining % 1000)/100

                    binding.hour.text = String.format("%02d", hours)
                    binding.min.text = String.format("%02d", minutes)
                    // Despite its name, the millisecond view holds the seconds plus one tenths
                    // digit, such as "05.4".
                    binding.millisecond.text = String.format("%02d.%d", seconds, milliseconds)
                }

                override fun onFinish() {
                    // 倒计时结束
                }
            }.start()
        }


        binding.tvClose.setOnClickListener {
            dismiss()
            ReportManager.report("retention_forgo")

            callback()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
            ReportManager.report("retention_forgo")
            callback()
        }



        binding.ivPay.setOnClickListener {
            val map: MutableMap<String, String> = LinkedHashMap()
            map["list_name"] = "retention"
            ReportManager.reportEvent("begin_checkout", map)

            // With no SKU, the tap only reports the checkout and nothing else happens. The dialog
            // stays open while payment runs.
            retentionSku?.let {sku->

                PaySdk.startPay(context,sku,null,{
                    val map: MutableMap<String, String> = LinkedHashMap()
                    map["list_name"] = "retention"
                    ReportManager.reportEvent("purchase", map)
                    UIHelper.showLogin(context){
                        callback()
                    }
                    // The skuId is stored right after showLogin is called, not after login
                    // finishes.
                    MMKvUtils.putString("skuId",sku.skuId)

                })


            }


        }

    }

    /**
     * Every close path ends here, so the timer is cancelled first and stops writing into the views
     * of a closed dialog.
     */
    override fun dismiss() {
        countDownTimer?.cancel()
        super.dismiss()
    }
}
