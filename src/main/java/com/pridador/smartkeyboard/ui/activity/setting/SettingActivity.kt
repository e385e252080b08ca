/*
 * Settings screen that shows the user's login and VIP status and opens the other settings pages
 * and dialogs. refreshVipState copies the current state from Data.instance and PaySdk into the
 * view model's observable fields; it runs on every onResume and again right after logout. initView
 * attaches one click listener per row. Most listeners first log an event through ReportManager,
 * then start an activity or show a dialog. The avatar listener counts taps in a shared counter and
 * a main-thread Handler to tell a single tap from a burst of five.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivitySettingBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.activity.home.SubscribeActivity
import com.pridador.smartkeyboard.ui.dialog.CallDialog
import com.pridador.smartkeyboard.ui.dialog.DeregisterDialog
import com.pridador.smartkeyboard.ui.dialog.ScoreDialog
import com.pridador.smartkeyboard.ui.viewmodel.SettingViewModel
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.UIHelper
import com.tools.base.BaseActivity
import com.tools.base.ext.loadImage
import com.tools.pay.PaySdk
import kotlinx.coroutines.flow.MutableStateFlow
import app.model.User

class SettingActivity : BaseActivity<ActivitySettingBinding, SettingViewModel>() {

    private var clickCount = 0
    private val handler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun getTitleBarType(): Int? = 3

    /**
     * Works out the VIP label in three cases. A permanent VIP gets vip_type_1. Any other VIP gets
     * vip_type_2 with the expiry date's toString filled in. A user who is not a VIP gets
     * vip_type_3.
     */
    fun refreshVipState() {
        val isVip = Data.instance.isVip()
        viewModel.isVip.set(isVip)
        viewModel.isLogin.set(PaySdk.isLoggedIn())
        viewModel.vipText.set(
            if (isVip) {
                val user = Data.instance.userState.value
                if (user.isForeverVip) {
                    getString(R.string.vip_type_1)
                } else {
                    String.format(
                        getString(R.string.vip_type_2),
                        user.vipExpireDate.toString(),
                    )
                }
            } else {
                getString(R.string.vip_type_3)
            },
        )
    }

    override fun onResume() {
        super.onResume()
        refreshVipState()
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setTitle(getString(R.string.settings))
        // 键盘设置
        binding.llKeyboardSetting.setOnClickListener {
            ReportManager.onEvent("setting_age_gender")
            startActivity(Intent(this, KeyboardSettingActivity::class.java))
        }

        // 意见反馈
        binding.llFeedback.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }

        // 拨打客服
        binding.llCallMe.setOnClickListener {
            ReportManager.onEvent("setting_contact")
            CallDialog(this).show()
        }
        // 关于
        binding.llAbout.setOnClickListener {
            ReportManager.onEvent("setting_about")
            startActivity(Intent(this, AboutActivity::class.java))
        }

        // 评价
        binding.llEvaluate.setOnClickListener {
            ScoreDialog(this).show()
        }

        // 注销
        binding.llDeregister.setOnClickListener {
            ReportManager.onEvent("setting_cancellation")
            // The lambda is handed to the dialog, so deregisterUser runs only through that
            // callback, never straight from the row tap.
            DeregisterDialog(this) {
                viewModel.deregisterUser()
            }.show()
        }

        // Each tap adds to clickCount and posts its own 800 ms check. The first check fires 800 ms
        // after the first tap and judges all taps made in that window. One tap opens pay channels
        // for a VIP, or the login screen if signed out. Five or more taps open SubscribeActivity.
        // Two to four taps do nothing.
        binding.ivHeader.setOnClickListener {
            clickCount++

            // 延时判断点击次数
            handler.postDelayed(
                {
                    when {
                        clickCount == 1 -> {
                            ReportManager.onEvent("setting_icon")
                            if (Data.instance.isVip()) {
                                UIHelper.showPayChannels(this)
                            } else {
                                if (!PaySdk.isLoggedIn()) {
                                    UIHelper.showLogin(this)
                                }
                            }
                        }
                        clickCount >= 5 -> SubscribeActivity.start(this, "user")
                    }
                    // Drops the checks posted by the later taps, so each burst is judged once
                    // before the counter goes back to zero.
                    handler.removeCallbacksAndMessages(null)
                    clickCount = 0 // 重置计数
                },
                800,
            )
        }

        Data.instance.apply {
            // The avatar is loaded only when one is set; R.mipmap.ic_launcher is passed along to
            // loadImage with it.
            if (userState.value.avatar != null) {
                binding.ivHeader.loadImage(userState.value.avatar, R.mipmap.ic_launcher)
            }
        }

        binding.tvLogout.setOnClickListener {
            ReportManager.onEvent("setting_logout")
            viewModel.isLogin.set(false)
            // Swaps in a new flow holding an empty User before refreshVipState runs. The refresh
            // then reads the cleared user when it builds the status text.
            Data.instance.userState = MutableStateFlow(User())
            refreshVipState()
            viewModel.logout()
        }
        binding.ivVip.setOnClickListener {
            ReportManager.onEvent("setting_subscription")
            // A user who is already a VIP sees payment channels here instead of the subscribe
            // page.
            if (Data.instance.isVip()) {
                UIHelper.showPayChannels(this)
            } else {
                SubscribeActivity.start(this, "bannerS")
            }
        }
        binding.ll110.setOnClickListener {
            startActivity(Intent(this, ReportActivity::class.java))
        }
    }
}
