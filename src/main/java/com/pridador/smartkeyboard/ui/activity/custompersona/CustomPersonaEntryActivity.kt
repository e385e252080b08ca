/*
 * Entry screen for custom personas. It reports a page view, makes both the back button and system
 * back finish the activity, and paints the title highlight with a two-colour gradient. Both the
 * start action and the history action are gated on PaySdk.isVip(), and non-VIP users get the VIP
 * dialog instead.
 */
package com.pridador.smartkeyboard.ui.activity.custompersona

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityCustomPersonaEntryBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.viewmodel.CustomPersonaEntryViewModel
import com.pridador.smartkeyboard.utils.CustomPersonaData
import com.pridador.smartkeyboard.utils.CustomPersonaDraft
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.utils.UIHelper
import com.tools.base.BaseActivity
import com.tools.pay.PaySdk
import androidx.core.content.ContextCompat

class CustomPersonaEntryActivity : BaseActivity<ActivityCustomPersonaEntryBinding, CustomPersonaEntryViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_custom_persona_entry

    override fun onPostCreateHook() {}

    override fun initData() {

    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun getTitleResId(): Int? {
        return null
    }

    override fun initViews(savedInstanceState: Bundle?) {
        ReportManager.reportEvent("page_custom_persona_view", mapOf("page_id" to "custom_start"))
        binding.btnBack.setOnClickListener { onBackClick(it) }
        // Registered with this activity as lifecycle owner, so system back simply finishes the
        // activity, just like btnBack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        applyTitleGradient()
        binding.btnAction.setOnClickListener { onActionClick(it) }
        binding.tvHistory.setOnClickListener { onHistoryClick(it) }
    }

    private fun applyTitleGradient() {
        binding.tvTitleHighlight.setGradientColors(
            ContextCompat.getColor(this, R.color.custom_persona_title_gradient_start),
            ContextCompat.getColor(this, R.color.custom_persona_title_gradient_end)
        )
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onActionClick(view: View) {
        // The VIP check comes before the click event is reported, so non-VIP taps are not counted
        // as starts.
        if (!PaySdk.isVip()) {
            UIHelper.showVipDialog(this)
            return
        }
        ReportManager.reportEvent("click_custom_persona_start")
        // When a flow is ready, it is refreshed and the previous draft is cleared before the
        // survey opens, so the survey starts from empty answers.
        if (CustomPersonaData.hasFlow()) {
            CustomPersonaData.refreshFlow()
            CustomPersonaDraft.clear()
            startActivity(Intent(this, CustomPersonaSurveyActivity::class.java))
        } else {
            // With no flow yet, this shows a toast and requests a refresh, then stays on this
            // screen; the user must tap again to reach the survey.
            PridadorToaster.showToastText("正在准备人设问卷")
            CustomPersonaData.refreshFlow()
        }
    }

    private fun onHistoryClick(view: View) {
        // The same VIP gate as the start action, with no event reported.
        if (!PaySdk.isVip()) {
            UIHelper.showVipDialog(this)
            return
        }
        startActivity(Intent(this, CustomPersonaHistoryActivity::class.java))
    }
}
