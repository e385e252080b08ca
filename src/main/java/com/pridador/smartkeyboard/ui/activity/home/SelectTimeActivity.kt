/*
 * Collects the birthday in onboarding or from settings. initData sets up the TimerPickerView
 * between a fixed default or stored date and today's date. Each date the picker reports is turned
 * by ZodiacUtils into an age-and-zodiac text, which is kept in viewModel.ageAndZodiac. Save stores
 * that text under "Birthday", the picker's own year, month and day under "BirthdayStr", and sets
 * "SetBirthday". It opens GuildActivity if "ShowGuild" is still false, then finishes. The "isSet"
 * extra controls the back arrow and back-press behaviour in the same way as the sex screen.
 */
package com.pridador.smartkeyboard.ui.activity.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivitySelectTimeBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.view.TimerPickerView
import com.pridador.smartkeyboard.ui.viewmodel.SelectTimeViewModel
import com.pridador.smartkeyboard.utils.DateUtil
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.ZodiacUtils
import com.tools.base.BaseActivity
import java.util.Date

class SelectTimeActivity : BaseActivity<ActivitySelectTimeBinding, SelectTimeViewModel>() {
    /**
     * Set from the "isSet" extra in initView; false means onboarding, where back saves instead of
     * leaving.
     */
    private var isSet = false
    override fun getLayoutId(): Int {
        return R.layout.activity_select_time
    }

    override fun observeData() {

    }

    override fun initData() {
        // An empty or missing "BirthdayStr" falls back to the fixed default date, formatted as
        // "yyyy-MM-dd" like the end date.
        val birthStr=MMKvUtils.getString("BirthdayStr","")
        val defaultDateStr = DateUtil.formatDate(Date(960998400000L), "yyyy-MM-dd")
        val  finalStr=if (birthStr.isNotEmpty()){
            birthStr
        }else{
            defaultDateStr
        }
        // the first parameter keeps its default value
        binding.dataView.configure(
            endTime = DateUtil.formatDate(Date(), "yyyy-MM-dd"),
            currentTime = finalStr,
            listener = object : TimerPickerView.OnTimeSelectListener {
                // Fires on each date the picker reports; save later stores whatever this handler
                // last put into ageAndZodiac.
                override fun onTimeSelected(year: Int, month: Int, dayOfMonth: Int) {
                    val ageAndZodiac = ZodiacUtils.getAgeAndConstellation(year, month, dayOfMonth)
                    viewModel.ageAndZodiac.set(ageAndZodiac)
                }
            })

    }

    override fun initView(savedInstanceState: Bundle?) {
        isSet = intent.extras?.getBoolean("isSet") ?: false
        if (isSet) {
            binding.ivBack.visibility = View.VISIBLE
        } else {
            ReportManager.reportEvent("home_age")
            binding.ivBack.visibility = View.GONE
        }
        binding.save.setOnClickListener {
            // Two forms are stored: the display text for "Birthday", and a year-month-day string
            // that initData passes back as currentTime the next time the screen opens.
            MMKvUtils.putString("Birthday",viewModel.ageAndZodiac.get())
            MMKvUtils.putString("BirthdayStr","${binding.dataView.year}-${binding.dataView.month}-${binding.dataView.day}")
            MMKvUtils.putBoolean("SetBirthday", true)
            // The guide opens only once its flag is unset; in both cases this screen finishes.
            if (!MMKvUtils.getBoolean("ShowGuild")) {
                val intent = Intent(this, GuildActivity::class.java)
                startActivity(intent)
            }
            finish()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun getToolbarMode(): Int? {
        return 3
    }

    /**
     * Without isSet, back runs save, so the current picker date is always stored before onboarding
     * moves on.
     */
    override fun onBackPressed() {
        if (isSet) {
            super.onBackPressed()
        } else {
            binding.save.callOnClick()
        }
    }
}
