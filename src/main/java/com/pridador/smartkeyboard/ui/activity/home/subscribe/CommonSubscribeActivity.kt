package com.pridador.smartkeyboard.ui.activity.home.subscribe

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.app.SkuPageConfig
import com.pridador.smartkeyboard.databinding.ActivityCommonSubscribeBinding
import com.pridador.smartkeyboard.entity.SkuBean
import com.pridador.smartkeyboard.manager.CommercialReportManager
import com.pridador.smartkeyboard.ui.activity.home.subscribe.adapter.CommonPayItemAdapter
import com.pridador.smartkeyboard.ui.dialog.CommonSubscribeRetentionDialog
import com.pridador.smartkeyboard.ui.viewmodel.CommonSubscribeViewModel
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.getRenewalInfo
import com.pridador.smartkeyboard.utils.memberYuanPrice
import com.pridador.smartkeyboard.utils.yuanPrice
import com.tools.base.BaseActivity
import kotlinx.coroutines.launch

/**
 * The subscribe page: the plans of the main page with their prices and badges, the pay channels, the
 * agreement, restore, and pay. Closing it before paying offers the chosen plan once more (the
 * retention dialog); a member does not see it.
 */
open class CommonSubscribeActivity : BaseActivity<ActivityCommonSubscribeBinding, CommonSubscribeViewModel>(),
    CommonPayItemAdapter.OnPayItemListener {

    companion object {
        fun start(context: Context, from: String) {
            context.startActivity(subscribeIntent(context, CommonSubscribeActivity::class.java, from))
        }
    }

    private val from by lazy { intent.getStringExtra("from").orEmpty() }
    /**
     * Taken when the activity object is built and passed to reportClose along with the source.
     */
    private val openedAt = System.currentTimeMillis()
    private lateinit var adapter: CommonPayItemAdapter
    private var channel = 0
    /**
     * The retention dialog is offered at most once per page; the next close leaves.
     */
    private var retentionShown = false
    /**
     * Makes reportClose fire at most once, however often finish is called.
     */
    private var closeReported = false

    override fun getLayoutId(): Int = R.layout.activity_common_subscribe

    override fun initView(savedInstanceState: Bundle?) {
        CommercialReportManager.reportShow(from)
        adapter = CommonPayItemAdapter(this, this)
        binding.payList.layoutManager = LinearLayoutManager(this)
        binding.payList.adapter = adapter
        binding.subCheckbox.showAgreement()
        binding.llSubCheckbox.setOnClickListener { binding.ivSubCheckbox.isSelected = !binding.ivSubCheckbox.isSelected }
        binding.btnRestore.setOnClickListener { viewModel.queryUser() }
        binding.subBtn.setOnClickListener { pay() }
        binding.btnClose.setOnClickListener { close() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = close()
        })
    }

    override fun initData() {
        lifecycleScope.launch {
            val skus = Data.loadSkusByPage(SkuPageConfig.mainPage)
            adapter.setSkus(skus.toSkuBeans())
            val channels = skus.payChannels()
            // With no pay channels, channel stays 0.
            channel = channels.firstOrNull() ?: 0
            // The plan shown depends on the channel, so a change of channel refreshes the renewal
            // text.
            binding.payTypeView.showPayChannels(channels, channel) {
                channel = it
                showPlanInfo()
            }
            showPlanInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // a member (paid here, restored, or elsewhere) leaves the page
        if (Data.isVip()) finish()
    }

    /** Tapping the chosen plan again pays for it. */
    override fun onPayItemChosen(isCoincide: Boolean, skuBean: SkuBean) {
        showPlanInfo()
        if (isCoincide) pay()
    }

    private fun showPlanInfo() {
        // The text is empty when no plan exists for this channel.
        binding.tvInfo.text = adapter.getSkuForChannel(channel)?.getRenewalInfo().orEmpty()
    }

    private fun pay() {
        paySubscription(adapter.getSkuForChannel(channel), binding.ivSubCheckbox.isSelected, from) { finish() }
    }

    private fun close() {
        val sku = adapter.getSkuForChannel(channel)
        // With no plan, a retention dialog already shown, or a member, the page leaves at once.
        if (sku == null || retentionShown || Data.isVip()) {
            finish()
            return
        }
        retentionShown = true
        // Member plans offer their member price.
        val price = if (sku.isMember()) sku.memberYuanPrice() else sku.yuanPrice()
        // The dialog's pay uses whichever plan is chosen at the moment it is tapped.
        CommonSubscribeRetentionDialog(this, price, { pay() }, { finish() }).show()
    }

    override fun finish() {
        super.finish()
        // Reports only once, and not for a finish made while the activity is being recreated.
        if (closeReported || isChangingConfigurations) return
        closeReported = true
        CommercialReportManager.reportClose(from, openedAt)
    }
}
