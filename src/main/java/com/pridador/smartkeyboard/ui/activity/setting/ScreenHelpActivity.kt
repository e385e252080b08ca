/*
 * Help screen that plays a bundled Lottie guide and opens a bottom tips dialog. It also offers a
 * button that launches another installed app by its package name, recording whether that app was
 * present.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityScreenHelpBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.dialog.BottomTipsDialog
import com.pridador.smartkeyboard.ui.viewmodel.MainViewModel
import com.tools.base.BaseActivity

class ScreenHelpActivity : BaseActivity<ActivityScreenHelpBinding, MainViewModel>() {
    override fun getLayoutId(): Int  = R.layout.activity_screen_help

    override fun getTitleBarType(): Int?  = null

    override fun initListener() {

    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        getBinding().openWechat.setOnClickListener {
            val reportParams = LinkedHashMap<String, Any>()
            val launchIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm")
            // A null launch intent means the package is not installed or has no launcher entry;
            // both branches report the same event, with Install set to 1 or 0.
            if (launchIntent != null) {
                reportParams["Install"] = 1
                ReportManager.reportEvent("home_wxtry", reportParams)
                startActivity(launchIntent)
            } else {
                reportParams["Install"] = 0
                ReportManager.reportEvent("home_wxtry", reportParams)
                ToastUtils.showShort(getString(R.string.wx_not_install))
            }
        }
        // The image folder is set before the animation so the images referenced by data.json can
        // be resolved from assets.
        getBinding().lottieGuide.setImageAssetsFolder("guide_screen/images")
        getBinding().lottieGuide.setAnimation("guide_screen/data.json")
        getBinding().tvTips.setOnClickListener {
            BottomTipsDialog(this).show()
        }
    }

}
