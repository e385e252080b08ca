/*
 * Birthday step of the setup flow. The date picker opens on the saved date, or a fixed default,
 * and cannot go past today. Each pick rebuilds an age-and-constellation string through the
 * listener. Next saves that string, the picked date and a flag, reports the zero-padded date,
 * refreshes RomanticLuckData and asks the host activity to advance.
 */
package com.pridador.smartkeyboard.ui.activity.setup.fragment

import android.graphics.Color
import android.os.Bundle

import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.FragmentSetupAgeBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.activity.setup.SetupInfoActivity
import com.pridador.smartkeyboard.ui.view.TimerPickerView
import com.pridador.smartkeyboard.ui.viewmodel.SetupAgeViewModel
import com.pridador.smartkeyboard.utils.DateUtil
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.RomanticLuckData
import com.pridador.smartkeyboard.utils.ZodiacUtils
import com.tools.base.BaseFragment

import java.util.Date

class SetupAgeFragment : BaseFragment<FragmentSetupAgeBinding, SetupAgeViewModel>() {
    /**
     * Set only by the picker listener, and saved under "Birthday" when Next is pressed.
     */
    private var birthday: String = ""

    override fun getLayoutId(): Int = R.layout.fragment_setup_age

    override fun getToolbarTitleRes(): Int? = null

    override fun onError(message: String) {}

    override fun initState() {}

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.tvTitleGradient.setGradientColors(
            Color.parseColor("#5872FF"),
            Color.parseColor("#746FFD")
        )
        // An empty saved value falls back to the default below.
        val bStr = MMKvUtils.getString("BirthdayStr", "")
        val birthdayStr = if (bStr.isNotEmpty()) bStr else "1998-08-08"

        // Today's date is passed as the picker's end time.
        val currentDateStr = DateUtil.formatDate(java.util.Date(), "yyyy-MM-dd")
        mBinding.dataView.configure(
            endTime = currentDateStr,
            currentTime = birthdayStr,
            listener = object :
    TimerPickerView.OnTimeSelectListener {
                override fun onTimeSelected(year: Int, month: Int, day: Int) {
                    birthday = ZodiacUtils.getAgeAndConstellation(year, month, day)
                }
            }
        )

        mBinding.btnNext.setOnClickListener {
            // Zero-padded for the report: year 1998, month 8, day 8 gives "1998-08-08".
            val birthdayStr = String.format("%04d-%02d-%02d", mBinding.dataView.year, mBinding.dataView.month, mBinding.dataView.day)
            MMKvUtils.putString("Birthday", birthday)
            // Saved unpadded, for example "1998-8-8"; this is the string that initViews passes
            // back to the picker next time.
            MMKvUtils.putString("BirthdayStr", "${mBinding.dataView.year}-${mBinding.dataView.month}-${mBinding.dataView.day}")
            MMKvUtils.putBoolean("SetBirthdayV2", true)
            ReportManager.reportEvent("click_select_birthday", mapOf("birthday" to birthdayStr))
            // Runs after the values are saved. The safe cast below makes advancing do nothing if
            // the host isn't a SetupInfoActivity.
            RomanticLuckData.refresh()
            (activity as? SetupInfoActivity)?.goToNextStep()
        }
    }

    override fun initData() {}

    override fun initSubscribe() {}

    companion object
}
