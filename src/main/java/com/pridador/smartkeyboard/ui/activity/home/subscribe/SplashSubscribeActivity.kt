package com.pridador.smartkeyboard.ui.activity.home.subscribe

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Sku
import com.bumptech.glide.Glide
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.app.SkuPageConfig
import com.pridador.smartkeyboard.databinding.ActivitySplashSubscribeBinding
import com.pridador.smartkeyboard.entity.SkuBean
import com.pridador.smartkeyboard.entity.SkuSplashSubscribeInfo
import com.pridador.smartkeyboard.manager.CommercialReportManager
import com.pridador.smartkeyboard.ui.activity.home.subscribe.adapter.SplashPayItemAdapter
import com.pridador.smartkeyboard.ui.dialog.SplashSubscribeFirstDiscountDialog
import com.pridador.smartkeyboard.ui.viewmodel.SplashSubscribeViewModel
import com.pridador.smartkeyboard.utils.Data
import com.tools.base.BaseActivity
import com.tools.base.ext.dp
import kotlinx.coroutines.launch

/**
 * The discount subscribe page (the floating discount icon): the plans of the second page side by side
 * with their prices, savings and countdowns, in the colours and background of the first plan's
 * splash_subscribe config. On the first visit of that config a first-discount dialog shows, and when
 * it closes the first plan's price rolls from the original price down to its price.
 */
class SplashSubscribeActivity : BaseActivity<ActivitySplashSubscribeBinding, SplashSubscribeViewModel>(),
    SplashPayItemAdapter.OnPayItemListener {

    companion object {
        fun start(context: Context, from: String) {
            context.startActivity(subscribeIntent(context, SplashSubscribeActivity::class.java, from))
        }
    }

    private val from by lazy { intent.getStringExtra("from").orEmpty() }
    private val openedAt = System.currentTimeMillis()
    private lateinit var adapter: SplashPayItemAdapter
    private var channel = 0
    /**
     * Kept so that onDestroy can stop the button's endless pulse.
     */
    private var pulse: Animator? = null
    private var closeReported = false

    override fun getLayoutId(): Int = R.layout.activity_splash_subscribe

    override fun isTransparentStatusBar(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        CommercialReportManager.reportShow(from)
        adapter = SplashPayItemAdapter(this, this)
        binding.payList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.payList.adapter = adapter
        binding.subCheckbox.showAgreement()
        binding.llSubCheckbox.setOnClickListener { binding.ivSubCheckbox.isSelected = !binding.ivSubCheckbox.isSelected }
        binding.btnRestore.setOnClickListener { viewModel.queryUser() }
        binding.btnBack.setOnClickListener { finish() }
        binding.subBtn.setOnClickListener { pay() }
        pulse = binding.subBtn.startPulseAnimation()
    }

    override fun initData() {
        lifecycleScope.launch {
            val skus = Data.loadSkusByPage(SkuPageConfig.secondPage)
            adapter.setSkus(skus.toSkuBeans())
            val channels = skus.payChannels()
            channel = channels.firstOrNull() ?: 0
            binding.payTypeView.showPayChannels(channels, channel) { channel = it }
            // With no plans, the page keeps its default style and shows no dialog.
            val first = skus.firstOrNull() ?: return@launch
            SkuSplashSubscribeManager.getSplashInfo(first)?.let { applyStyle(it, first) }
        }
    }

    override fun onResume() {
        super.onResume()
        // A member leaves on return, as on the main subscribe page.
        if (Data.isVip()) finish()
    }

    override fun onPayItemClick(isCoincide: Boolean, skuBean: SkuBean) {
        // A first tap only selects a plan; tapping the chosen plan again pays.
        if (isCoincide) pay()
    }

    private fun pay() {
        paySubscription(adapter.getSkuForChannel(channel), binding.ivSubCheckbox.isSelected, from) { finish() }
    }

    private fun applyStyle(info: SkuSplashSubscribeInfo, first: Sku) {
        info.splash_subscribe_bg_color?.let { color ->
            runCatching { Color.parseColor(color) }.onSuccess { binding.rootContainer.setBackgroundColor(it) }
        }
        info.splash_subscribe_bg?.takeIf { it.isNotBlank() }?.let { Glide.with(binding.ivBg).load(it).into(binding.ivBg) }
        adapter.applyStyle(info)
        // Unparseable colours are dropped, and a gradient needs at least two. For example
        // ["#FF0000", "bad"] leaves one, so the button keeps its default background.
        val colors = info.sub_btn_color?.mapNotNull { c -> runCatching { Color.parseColor(c) }.getOrNull() }
            ?.takeIf { it.size >= 2 }?.toIntArray()
        colors?.let {
            binding.subBtn.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, it).apply {
                cornerRadius = 30.dp.toFloat()
            }
        }
        val dialogBg = info.splash_subscribe_dialog_bg
        // The dialog needs a background image and shows only the first time for this config.
        if (dialogBg.isNullOrBlank() || SkuSplashSubscribeManager.isFirstDiscountDialogShown(info)) return
        // Marked before showing, so leaving during the dialog still counts as shown.
        SkuSplashSubscribeManager.markFirstDiscountDialogShown(info)
        SplashSubscribeFirstDiscountDialog(this, dialogBg, colors).apply {
            // highlightSku runs on dismiss, whichever way the dialog is closed.
            setOnDismissListener { adapter.highlightSku(first) }
        }.show()
    }

    override fun finish() {
        super.finish()
        // Reports only once, and not for a finish made while the activity is being recreated.
        if (closeReported || isChangingConfigurations) return
        closeReported = true
        CommercialReportManager.reportClose(from, openedAt)
    }

    override fun onDestroy() {
        // Stops the infinite pulse so it does not outlive the page.
        binding.subBtn.stopPulseAnimation(pulse)
        super.onDestroy()
    }
}
