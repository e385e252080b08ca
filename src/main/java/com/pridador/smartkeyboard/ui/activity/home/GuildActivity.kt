package com.pridador.smartkeyboard.ui.activity.home

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityMainGuideBinding
import com.pridador.smartkeyboard.ui.viewmodel.MainViewModel
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseActivity

/**
 * Last step of the first-run chain (gender, birthday, guide): shows the keyboard guide once,
 * with a box to try typing and a button that opens WeChat. Seen once, "ShowGuild" is set so the
 * chain skips it from then on.
 */
class GuildActivity : BaseActivity<ActivityMainGuideBinding, MainViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_main_guide

    override fun initView(savedInstanceState: Bundle?) {
        // Set as soon as the page is built, not on leaving it, so even a quick exit counts as
        // seen.
        MMKvUtils.putBoolean("ShowGuild", true)
        getBinding().openWechat.setOnClickListener {
            // Returns null when WeChat is not installed, or from Android 11 on when package
            // visibility rules hide it from this app.
            val launchIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm")
            if (launchIntent != null) startActivity(launchIntent)
            else ToastUtils.showShort(getString(R.string.wx_not_install))
        }
    }
}
