/*
 * Guides the user through enabling this keyboard and then choosing it as the default input method,
 * showing one SetupFragment page at a time in R.id.container. initView picks the first page, and
 * onWindowFocusChanged checks the same three states again on every focus change, such as returning
 * from system settings. When the keyboard is already default, the activity finishes. onResume
 * opens the input method picker once the keyboard is enabled but not yet default. Back presses
 * never close the screen directly: they open a confirmation dialog whose confirm button finishes
 * every activity.
 */
package com.pridador.smartkeyboard.ui.setup

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ActivityUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivitySetupBinding
import com.pridador.smartkeyboard.ui.dialog.TipDialog
import com.pridador.smartkeyboard.ui.utils.InputMethodUtil
import com.pridador.smartkeyboard.ui.viewmodel.SetupViewModel
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

class SetupActivity : BaseActivity<ActivitySetupBinding, SetupViewModel>() {
    /**
     * Assigned inside the back handler before show(), so the cancel lambda that dismisses it
     * always finds it set.
     */
    lateinit var tipDialog: TipDialog
    companion object {
        fun isSetupComplete(): Boolean {
            return SetupPage.isAllDone()
        }
    }

    override fun getVariableId(): Int? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setup
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 注册返回拦截
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                tipDialog =
                    TipDialog(this@SetupActivity).title("确定要返回吗？")
                        .message("启用青枫输入法才能体验后续功能哦～").confirmButton("仍要退出") {
                            ActivityUtils.finishAllActivities()
                        }.cancelButton("取消") {
                            tipDialog.dismiss()
                        }.cancelable(false)
                tipDialog.show()
            }
        })
        // isDefault is tested first, so when both checks would pass the activity finishes instead
        // of showing the Select page.
        when {
            InputMethodUtil.isDefault() -> {
                finish()
            }

            InputMethodUtil.isEnabled() -> {
                // initView uses add because the container is still empty; later updates in
                // onWindowFocusChanged use replace.
                FragmentUtils.add(
                    supportFragmentManager,
                    SetupFragment(SetupPage.Select),
                    R.id.container
                )
            }

            else -> {
                FragmentUtils.add(
                    supportFragmentManager,
                    SetupFragment(SetupPage.Enable),
                    R.id.container
                )
            }
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // 检查是否已激活
            delay(200)
            val clazzName = ActivityUtils.getTopActivity().localClassName
            if (clazzName.contains("SetupActivity")) {
                if (InputMethodUtil.isEnabled() && !InputMethodUtil.isDefault()) {
                    InputMethodUtil.showPicker()
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // This runs on both gaining and losing focus, and each run builds a new SetupFragment that
        // replaces the current one.
        when {
            InputMethodUtil.isDefault() -> {
                // Stores the current epoch milliseconds under "keyBoardOpenTime" just before
                // leaving setup.
                MMKvUtils.putLong("keyBoardOpenTime", Date().time)
                finish()
            }

            InputMethodUtil.isEnabled() -> {
                FragmentUtils.replace(
                    supportFragmentManager,
                    SetupFragment(SetupPage.Select),
                    R.id.container
                )
            }

            else -> {
                FragmentUtils.replace(
                    supportFragmentManager,
                    SetupFragment(SetupPage.Enable),
                    R.id.container
                )
            }
        }
    }
}
