/*
 * Walks the user through enabling this keyboard and then turning on the floating keyboard service.
 * initData sets the button text depending on whether the input method is enabled. While it is not
 * enabled, initData watches the system's default input method setting and runs itself again once
 * this package becomes the default. The button either opens the input method settings or, once
 * enabled, asks for overlay permission and starts KeyBoardFloatingService. onDestroy removes any
 * observer that is still registered.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.Manifest
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityFloatingHelpBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.service.KeyBoardFloatingService
import com.pridador.smartkeyboard.ui.dialog.OpenWechatDialog
import com.pridador.smartkeyboard.ui.viewmodel.MainViewModel
import com.pridador.smartkeyboard.utils.InputMethodUtil
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseActivity
import permission.PermissionHelper

class FloatingHelpActivity : BaseActivity<ActivityFloatingHelpBinding, MainViewModel>() {

    /**
     * Holds the latest registered observer so onDestroy can unregister it. It is not cleared when
     * the observer unregisters itself.
     */
    private var imeObserver: ContentObserver? = null

    override fun initView() {

    }
    override fun initData() {
        // Both branches load the same Lottie assets and differ only in the button text.
        if (!InputMethodUtil.isImeEnabled()) {
            binding.lottieGuide.setImageAssetsFolder("guide_floating/images")
            binding.lottieGuide.setAnimation("guide_floating/data.json")
            binding.openWechat.text=getString(R.string.select_keyboard)
            // This watches the secure setting that stores the ID of the current input method
            // component.
            val uvSubsession =
                Settings.Secure.getUriFor(Settings.Secure.DEFAULT_INPUT_METHOD)
            this.contentResolver.registerContentObserver(
                uvSubsession,
                false,
                object : ContentObserver(Handler(Looper.getMainLooper())) {
                    override fun onChange(selfChange: Boolean) {
                        super.onChange(selfChange)
                        // The check matches when the default input method ID contains this app's
                        // package name. A null setting counts as no match.
                        if (Settings.Secure.getString(
                                contentResolver,
                                Settings.Secure.DEFAULT_INPUT_METHOD
                            )?.contains(packageName) == true
                        ) {
                            // Re-running initData takes the enabled branch and updates the button
                            // text. This observer is unregistered first, so at most one is active.
                            contentResolver.unregisterContentObserver(this)
                            initData()
                        }
                    }
                }.also { imeObserver = it })
        } else {
            binding.lottieGuide.setImageAssetsFolder("guide_floating/images")
            binding.lottieGuide.setAnimation("guide_floating/data.json")
            // This button text is a hard-coded literal, while the other branch uses a string
            // resource.
            binding.openWechat.text="去开启"
        }
    }
    override fun initListener(savedInstanceState: Bundle?) {
        binding.openWechat.setOnClickListener {
            // The button's action follows the enabled state at click time, not the text set by
            // initData.
            if (!InputMethodUtil.isImeEnabled()) {
                InputMethodUtil.openInputMethodSettings(this)
            } else {
                ReportManager.report("home_floating_activate")
                if (PermissionHelper.hasPermission(
                        this@FloatingHelpActivity,
                        Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                    // When permission was already granted, the service starts and the dialog
                    // shows, but the activity stays open and "open_floating" is not written.
                    KeyBoardFloatingService.start(this)
                    showOpenWechatDialog()
                } else {
                    PermissionHelper.with(this@FloatingHelpActivity)
                        .permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                        .request()
                        .onResult { _, answer ->
                            if (answer) {
                                // When permission is granted through the request, the
                                // "open_floating" flag is stored, the service starts and the
                                // activity closes without the dialog.
                                MMKvUtils.putBoolean("open_floating", true)
                                KeyBoardFloatingService.start(this)

                                finish()
                            } else {
                                // On denial the app settings open, so the user can grant the
                                // permission by hand.
                                PermissionHelper.openSettings(this@FloatingHelpActivity)
                            }
                        }
                }
            }
        }
    }
    override fun getMenuResId(): Int? = null

    override fun onDestroy() {
        // Unregistering happens before super.onDestroy so no callback reaches a destroyed
        // activity.
        imeObserver?.let { contentResolver.unregisterContentObserver(it) }
        imeObserver = null
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_floating_help
    }
    private fun showOpenWechatDialog() {
        OpenWechatDialog(this).show()
    }
}
