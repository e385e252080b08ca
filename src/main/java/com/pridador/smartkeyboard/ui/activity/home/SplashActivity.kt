/*
 * Runs the launch screen. initView pre-initializes the SDK, and its callback performs the full
 * init. initData asks the view model to check privacy, and the view model answers through two
 * observed events. One event shows the privacy dialog, where accepting persists consent and
 * notifies both the application and the view model, while declining closes the app screen. The
 * other event loads a splash ad into the root layout, and when the ad flow completes it opens
 * MainActivity.
 */
package com.pridador.smartkeyboard.ui.activity.home

import sdk.SdkInitializer
import android.content.Intent
import android.os.Bundle
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.databinding.ActivitySplashBinding
import com.pridador.smartkeyboard.ui.dialog.PrivacyDialog
import com.pridador.smartkeyboard.ui.viewmodel.SplashViewModel
import com.pridador.smartkeyboard.utils.ADUtils
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseActivity

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {

    private fun showPrivacyDialog(value: Boolean?) {
        // The dialog's boolean result decides between continuing and finishing.
        val dialog = PrivacyDialog(this) { onConfirm ->
            handlePrivacyChoice(onConfirm)
        }
        dialog.show()
    }

    private fun handlePrivacyChoice(hasAccepted: Boolean) {
        if (hasAccepted) {
            // Consent is stored before the application and the view model are told, so both can
            // read "PrivacyAccepted" as true.
            MMKvUtils.putBoolean("PrivacyAccepted", true)
            (applicationContext as ImeApplication).onPrivacyAccepted()
            viewModel.onPrivacyAccept()
        } else {
            finish()
        }
    }

    private fun onLoadAdEvent(value: Boolean?) {
        // The ad is shown inside binding.main; its completion callback is the only way on to
        // MainActivity.
        ADUtils.loadSplashAd(
            activity = this,
            content = binding.main
        ) {
            navigateToMain()
        }
    }

    /**
     * Finishes after starting MainActivity so that back from main does not return to the splash.
     */
    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun initSdk() {
        SdkInitializer.init(ImeApplication.context)
    }
    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getToolbarMode(): Int? = null

    override fun observeData() {
        viewModel.showPrivacyDialog.observeInActivity(this) { value ->
            showPrivacyDialog(value)
        }

        viewModel.loadAdEvent.observeInActivity(this) { value ->
            onLoadAdEvent(value)
        }
    }

    override fun initData() {
        viewModel.checkPrivacy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        SdkInitializer.preInit(this) {
            initSdk()
        }
    }

    override fun finish() {
        // Passing zero for both animations removes the transition on every finish, including a
        // decline.
        super.finish()
        overridePendingTransition(0, 0)
    }
}
