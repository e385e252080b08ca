/*
 * Settings screen that opens the user agreement and privacy policy through Data and, after
 * repeated taps on an image, offers a VIP account dialog. A successful login from that dialog
 * stores the testLogin flag in MMKV, shows a welcome toast and closes the screen, while a failed
 * one only shows a toast.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityAboutBinding
import com.pridador.smartkeyboard.ui.viewmodel.AboutViewModel
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseActivity
import com.tools.pay.ui.VipAccountDialog

class AboutActivity : BaseActivity<ActivityAboutBinding, AboutViewModel>() {

    /**
     * Counts taps on the image since the last dialog dismissal; only the exact value 5 shows the
     * dialog.
     */
    private var clickCount = 0

    override fun layoutId(): Int {
        return R.layout.activity_about
    }

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {

        binding().toolbar.title = resources.getString(R.string.setting_keyboard_about)

        binding().llUser.setOnClickListener {
            Data.openUserAgreement(this)
        }

        binding().llPrivacy.setOnClickListener {
            Data.openPrivacyPolicy(this)
        }

        // Five taps open the VIP account dialog; dismissing it resets the count
        binding().imageView12.setOnClickListener {
            clickCount++
            if (clickCount == 5) {
                val dialog = VipAccountDialog(this) { loginSuccess ->
                    if (loginSuccess) {
                        // Written to MMKV before finish(), so the flag outlasts this activity.
                        MMKvUtils.putBoolean("testLogin", true)
                        ToastUtils.showShort(R.string.pay_sdk_welcome_vip)
                        finish()
                    } else {
                        ToastUtils.showShort(R.string.pay_sdk_failed_to_find_account)
                    }
                }
                dialog.setOnDismissListener {
                    // Without this reset the count would run past 5 and the dialog could not be
                    // opened again.
                    clickCount = 0
                }
                dialog.findViewById<TextView>(R.id.ok)!!.setBackgroundResource(R.drawable.bg_primary_btn)
                dialog.show()

            }
        }

    }

    override fun initData() {

    }

    override fun bindingVariable(): Int? {
        return 3
    }

}
