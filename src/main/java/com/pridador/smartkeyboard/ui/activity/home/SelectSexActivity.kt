/*
 * Lets the user pick a sex during onboarding or from settings, and stores the choice under "Sex"
 * as "MALE" or "FEMALE", with "SetSex" set to true. initData reads the stored value and pushes it
 * through selectSex so the views show it, and the male and female taps go through selectSex too.
 * The "isSet" extra picks the mode: when it is true the back arrow shows and back simply leaves;
 * when it is false the screen is part of onboarding, so back acts as save. Save then moves on to
 * the first unfinished step, either SelectTimeActivity or GuildActivity, before the screen
 * finishes.
 */
package com.pridador.smartkeyboard.ui.activity.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivitySelectSexBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.viewmodel.SelectSexViewModel
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseActivity

class SelectSexActivity : BaseActivity<ActivitySelectSexBinding, SelectSexViewModel>() {
    /**
     * True when the "isSet" extra asks for editing an existing choice; a missing extra or missing
     * extras counts as onboarding (false).
     */
    private var isSet = false
    private val maleValue = 0
    private val femaleValue = 1

    /**
     * Holds only maleValue or femaleValue, and it is male until initData or a tap changes it.
     */
    private var selectedSex = maleValue

    override fun getLayoutId(): Int {
        return R.layout.activity_select_sex
    }

    override fun observeData() {

    }

    override fun initData() {
        // Any stored value other than "FEMALE", a missing one included, shows male as selected.
        if (MMKvUtils.getString("Sex")=="FEMALE"){
            selectedSex = femaleValue
        }else{
            selectedSex = maleValue
        }
        selectSex(selectedSex)
    }

    override fun initView(savedInstanceState: Bundle?) {
        isSet = intent.extras?.getBoolean("isSet") ?: false
        if (isSet) {
            binding.ivBack.visibility = View.VISIBLE
        } else {
            ReportManager.reportEvent("home_gender")
            binding.ivBack.visibility = View.GONE
        }
        // Routing example: birthday not set yet leads to SelectTimeActivity; birthday set but
        // "ShowGuild" false leads to GuildActivity; both set means the screen only finishes.
        binding.save.setOnClickListener {
            MMKvUtils.putBoolean("SetSex", true)
            if (selectedSex == maleValue) {
                MMKvUtils.putString("Sex", "MALE")
            } else if (selectedSex == femaleValue) {
                MMKvUtils.putString("Sex", "FEMALE")
            }
            if (!MMKvUtils.getBoolean("SetBirthday")) {
                val intent = Intent(this, SelectTimeActivity::class.java)
                startActivity(intent)
            }else if (!MMKvUtils.getBoolean("ShowGuild")) {
                val intent = Intent(this, GuildActivity::class.java)
                startActivity(intent)
            }
            finish()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.male.setOnClickListener {
            selectSex(maleValue)
        }
        binding.female.setOnClickListener {
            selectSex(femaleValue)
        }
    }

    /**
     * Sets the selected state on the icon and the text of both options so that only one pair
     * appears selected; for example femaleValue selects female and femaleText and clears male and
     * maleText.
     */
    private fun selectSex(type: Int) {
        selectedSex = type
        binding.male.isSelected = (selectedSex == maleValue)
        binding.maleText.isSelected = (selectedSex == maleValue)
        binding.female.isSelected = (selectedSex == femaleValue)
        binding.femaleText.isSelected = (selectedSex == femaleValue)
    }

    override fun getToolbarMode(): Int? {
        return 3
    }

    /**
     * In onboarding, back cannot skip the step: it saves the current selection (male by default)
     * and continues the flow.
     */
    override fun onBackPressed() {
        if (isSet) {
            super.onBackPressed()
        } else {
            binding.save.callOnClick()
        }
    }
}
