/*
 * Shows a consent screen with a checkbox image, a continue button and an agreement sentence
 * holding two tappable links; if consent was stored before, it forwards at once and closes.
 * Continue first only forces the box checked, and on a later tap, if the view model's
 * navigateToSetup returns true, it stores the consent flag, sends reports and notifies the
 * application. The move to SetupInfoActivity comes from navigationEvent, which initObserver
 * watches. The agreed field is the only in-memory state and is not stored until continue gets past
 * these checks.
 */
package com.pridador.smartkeyboard.ui.activity.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.WindowCompat
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.databinding.ActivityPrivacyBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.activity.setup.SetupHelper
import com.pridador.smartkeyboard.ui.activity.setup.SetupInfoActivity
import com.pridador.smartkeyboard.ui.viewmodel.PrivacyViewModel
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseActivity

/**
 * @description：隐私协议页面
 */
class PrivacyActivity : BaseActivity<ActivityPrivacyBinding, PrivacyViewModel>() {

    /**
     * Checkbox state; it starts unchecked on every creation because nothing here saves it.
     */
    private var agreed = false

    override fun getLayoutId(): Int = R.layout.activity_privacy

    override fun useImmersiveStatusBar(): Boolean = true

    override fun statusBarColor(): Int? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Accepted before: go on at once; SetupInfoActivity starts at SetupHelper's step.
        if (MMKvUtils.getBoolean("PrivacyAccepted")) {
            startActivity(Intent(this, if (SetupHelper.isSetupComplete()) MainContainerActivity::class.java else SetupInfoActivity::class.java))
            finish()
            return
        }
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = true
        binding().tvAppName.setGradientColors(Color.parseColor("#5872FF"), Color.parseColor("#746FFD"))
        binding().tvAgreement.text = buildAgreementText()
        binding().tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding().ivCheck.setOnClickListener {
            toggleAgreement()
        }
        binding().btnContinue.setOnClickListener {
            // 未勾选协议时，点击继续只勾选协议
            if (!agreed) {
                toggleAgreement(force = true)
                return@setOnClickListener
            }
            // When navigateToSetup returns false the tap stops here, so the consent flag stays
            // unset and the button stays enabled for another try.
            if (!viewModel().navigateToSetup()) {
                return@setOnClickListener
            }
            // Disabling the button before the writes stops a repeated tap from reporting and
            // notifying the application a second time.
            it.isEnabled = false
            // Once this is stored, the next launch takes the early branch at the top of initView.
            MMKvUtils.putBoolean("PrivacyAccepted", true)
            reportFirstOpen()
            ReportManager.report("click_user_agreement_accept")
            (applicationContext as ImeApplication).onPrivacyAccepted()
        }
        binding().tvExit.setOnClickListener {
            finish()
        }
        binding().cardShadow.applyShadow()
    }

    override fun initObserver() {
        viewModel().navigationEvent.observeEvent(this) {
            // This path always opens SetupInfoActivity, unlike the early branch, which can go
            // straight to MainContainerActivity.
            startActivity(Intent(this, SetupInfoActivity::class.java))
            finish()
        }
    }

    override fun initData() {
    }

    private fun toggleAgreement(force: Boolean = false) {
        // With force the box always ends checked; for example, continue with agreed=false sets it
        // to true. Otherwise the value flips.
        agreed = if (force) true else !agreed
        binding().ivCheck.setImageResource(
            if (agreed) R.mipmap.img_privacy_agree else R.mipmap.img_privacy_not_agree
        )
    }

    private fun reportFirstOpen() {
        // A separate stored flag guards this event, so other_first_open is sent at most once while
        // that flag stays set, however often consent is given.
        if (MMKvUtils.getBoolean("key_reported_other_first_open")) {
            return
        }
        ReportManager.report("other_first_open")
        MMKvUtils.putBoolean("key_reported_other_first_open", true)
    }

    private fun buildAgreementText(): CharSequence {
        val linkColor = Color.parseColor("#746FFD")
        val builder = SpannableStringBuilder()

        builder.append(getString(R.string.vip_check_tip_agree))
        // Each title is wrapped in 《》 and becomes a coloured clickable span; taps only reach it
        // because initView sets LinkMovementMethod on the TextView.
        builder.appendHighlighted("《${getString(R.string.user_text)}》", linkColor) {
            Data.openUserAgreement(this)
        }
        builder.append(getString(R.string.and))
        builder.appendHighlighted("《${getString(R.string.privacy)}》", linkColor) {
            Data.openPrivacyPolicy(this)
        }

        return builder
    }

    private fun SpannableStringBuilder.appendHighlighted(
        text: String,
        color: Int,
        onClick: () -> Unit
    ) {
        // Start and end bracket just the appended text; for example, a 6-character title appended
        // after 10 characters gives spans over 10..16. EXCLUSIVE_EXCLUSIVE keeps later text at
        // either edge out of the span.
        val start = length
        append(text)
        val end = length
        setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Keeps the colour from the ForegroundColorSpan but removes the default link
                    // underline.
                    ds.isUnderlineText = false
                }
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

}
