/*
 * Drives the keyboard setup flow by choosing which SetupFragment page to show from whether this
 * input method is enabled and selected, and closes setup once it is selected. The check runs in
 * initView, which adds the first page, and again on every window focus change, which replaces it,
 * so the page follows the state after the user comes back from system settings or the picker.
 * onResume opens the input method picker when the keyboard is enabled but not yet current. Back
 * presses are caught and need confirmation, which closes every activity.
 */
package com.pridador.smartkeyboard.ui.activity.setup

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivitySetupBinding
import com.pridador.smartkeyboard.ui.dialog.TipDialog
import com.pridador.smartkeyboard.ui.viewmodel.SetupViewModel
import com.pridador.smartkeyboard.utils.InputMethodUtil
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseActivity
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SetupActivity : BaseActivity<ActivitySetupBinding, SetupViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_setup
    }

    override fun getVariableId(): Int? {
        return null
    }

    private lateinit var dialog: TipDialog

    override fun initObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The callback stays enabled for the activity's lifetime, so back never closes this screen
        // directly. The left button finishes all activities, not only this one, and the right
        // button only dismisses the dialog.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val sureButtonText = getString(R.string.setup_sure)
                val cancelButtonText = getString(R.string.cancel)
                // Each back press builds a new dialog and stores it in the field so the cancel
                // lambda can dismiss it.
                dialog =
                    TipDialog(this@SetupActivity).setTitleText(getString(R.string.setup_title))
                        .setContent(getString(R.string.setup_content))
                        .setLeftButton(sureButtonText) {
                            ActivityUtils.finishAllActivities()
                        }.setRightButton(cancelButtonText) {
                            dialog.dismiss()
                        }.setCloseVisible(false)
                dialog.show()
            }
        })
        // The checks run in this order: if the keyboard is selected, setup is finished; if it is
        // only enabled, the Select page shows; otherwise the Enable page shows. add is used
        // because the container is still empty here.
        if (InputMethodUtil.isImeSelected()) {
            finishSetupActivities()
        } else if (InputMethodUtil.isImeEnabled()) {
            FragmentUtils.add(supportFragmentManager, SetupFragment(SetupPage.Select), R.id.container)
        } else {
            FragmentUtils.add(supportFragmentManager, SetupFragment(SetupPage.Enable), R.id.container)
        }
    }

    override fun initData() {

    }

    /**
     * This runs on both gaining and losing focus. When selected, the current epoch milliseconds
     * are saved under "keyBoardOpenTime" before setup closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (InputMethodUtil.isImeSelected()) {
            MMKvUtils.putLong("keyBoardOpenTime", Date().time)
            finishSetupActivities()
        } else if (InputMethodUtil.isImeEnabled()) {
            FragmentUtils.replace(supportFragmentManager, SetupFragment(SetupPage.Select), R.id.container)
        } else {
            FragmentUtils.replace(supportFragmentManager, SetupFragment(SetupPage.Enable), R.id.container)
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // After 200 ms, the picker opens only if the top activity's class name still contains
            // "SetupActivity".
            delay(200L)
            val activity = ActivityUtils.getTopActivity()
            if (!activity.localClassName.contains("SetupActivity")) {
                return@launch
            }
            // Keyboard is enabled but not yet the current one: offer the picker
            if (InputMethodUtil.isImeEnabled() && !InputMethodUtil.isImeSelected()) {
                InputMethodUtil.showImePicker()
            }
        }
    }

    companion object {
        /**
         * Lets callers check completion without an instance.
         */
        fun isSetupComplete(): Boolean {
            return SetupPage.isSetupComplete()
        }
    }

    /**
     * Finishes every live activity whose local class name contains "SetupActivity" and clears the
     * clipboard once for each match. Other activities stay open.
     */
    private fun finishSetupActivities() {
        val activities = ActivityUtils.getActivityList()
        activities.forEach {
            val name = it.localClassName
            if (name.contains("SetupActivity")) {
                ClipboardUtils.clear()
                it.finish()
            }
        }
    }

}
