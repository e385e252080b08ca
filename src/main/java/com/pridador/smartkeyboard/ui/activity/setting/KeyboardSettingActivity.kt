/*
 * Settings screen whose three rows open the sex picker, the birthday picker and KeyEffectActivity,
 * passing "isSet" = true to the first two. On every resume it asks the view model to reload the
 * locally stored keyboard setting, so values changed on those screens are read again after
 * returning.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.content.Intent
import android.os.Bundle
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityKeyboardSettingBinding
import com.pridador.smartkeyboard.ui.activity.home.SelectSexActivity
import com.pridador.smartkeyboard.ui.activity.home.SelectTimeActivity
import com.pridador.smartkeyboard.ui.viewmodel.KeyboardSettingViewModel
import com.tools.base.BaseActivity
import com.tools.base.ext.putPairExtras

class KeyboardSettingActivity : BaseActivity<ActivityKeyboardSettingBinding, KeyboardSettingViewModel>() {
    override fun getLayoutId() = R.layout.activity_keyboard_setting

    override fun getTitleBarType(): Int? = 3

    override fun initListener() {

    }


    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        getBinding().toolbar.setTitle(resources.getString(R.string.setting_keyboard_setting))
        getBinding().llSex.setOnClickListener {
            val intent = Intent(this, SelectSexActivity::class.java)
            intent.putPairExtras("isSet" to true)
            startActivity(intent)
        }
        getBinding().llBirthday.setOnClickListener {
            val intent = Intent(this, SelectTimeActivity::class.java)
            intent.putPairExtras("isSet" to true)
            startActivity(intent)
        }
        getBinding().llKeyboard.setOnClickListener {
            startActivity(Intent(this, KeyEffectActivity::class.java))
        }
    }




    /**
     * This runs on first show and again each time the user comes back from one of the opened
     * screens, so the reload is not limited to start-up.
     */
    override fun onResume() {
        super.onResume()
        getViewModel().loadLocalKeyBoardSetting()
    }
}
