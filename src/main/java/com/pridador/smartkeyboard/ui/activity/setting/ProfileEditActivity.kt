/*
 * Lets the user edit sex and birthday, which are stored in MMKV under "Sex", "BirthdayStr" and
 * "Birthday". Each row opens a dialog. Its callback saves the value, refreshes the label from
 * storage, and refreshes dependent data: RomanticLuckData after any birthday save, and ScenesData
 * only when the sex actually changes. The back button and system back both just finish.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.os.Bundle
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityProfileEditBinding
import com.pridador.smartkeyboard.ui.dialog.AgeEditDialog
import com.pridador.smartkeyboard.ui.dialog.SexEditDialog
import com.pridador.smartkeyboard.ui.viewmodel.ProfileEditViewModel
import com.pridador.smartkeyboard.utils.DateUtil
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.RomanticLuckData
import com.pridador.smartkeyboard.utils.ScenesData
import com.pridador.smartkeyboard.utils.ZodiacUtils
import com.tools.base.BaseActivity

class ProfileEditActivity : BaseActivity<ActivityProfileEditBinding, ProfileEditViewModel>() {
    override fun getMenuResId(): Int? = null
    override fun isEdgeToEdge() = true

    override fun getLayoutId(): Int {
        return R.layout.activity_profile_edit
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        // The system back press is handled by finishing directly, the same as the on-screen back
        // button.
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        binding.rowSex.setOnClickListener {
            showSexDialog()
        }
        binding.rowAge.setOnClickListener {
            showAgeDialog()
        }
        // The labels are filled here because initView and initData are empty.
        updateSexText()
        updateAgeText()
    }
    private fun showAgeDialog() {
        AgeEditDialog(this) { year, month, day ->
            MMKvUtils.putString("BirthdayStr", "$year-$month-$day")
            MMKvUtils.putString("Birthday", ZodiacUtils.getAgeAndConstellation(year, month, day))
            updateAgeText()
            // This runs after every confirmed birthday, even when the date is unchanged.
            RomanticLuckData.refresh()
        }.show()
    }

    private fun showSexDialog() {
        // A missing value is treated as "MALE", so currentSex is never empty.
        val currentSex = MMKvUtils.getString("Sex", "MALE")
        SexEditDialog(this, currentSex) { selectedSex ->
            MMKvUtils.putString("Sex", selectedSex)
            updateSexText()
            // The comparison uses the value read before the dialog opened, so confirming the same
            // sex skips the refresh.
            if (selectedSex != currentSex) ScenesData.refresh()
        }.show()
    }

    private fun updateSexText() {
        val sex = MMKvUtils.getString("Sex", "MALE")
        // Any stored value other than "FEMALE" is shown as male.
        val isFemale = sex == "FEMALE"
        binding.tvSexValue.text = getString(if (isFemale) R.string.female else R.string.male)
    }

    private fun updateAgeText() {
        // When no birthday is stored, a fixed default date is formatted and shown in its place.
        val birthdayStr = MMKvUtils.getString("BirthdayStr", "").ifEmpty {
            DateUtil.formatDate(java.util.Date(960998400000L), "yyyy-MM-dd")
        }
        val year = DateUtil.getYear(birthdayStr, "yyyy-MM-dd")
        val month = DateUtil.getMonth(birthdayStr, "yyyy-MM-dd")
        val day = DateUtil.getDayOfMonth(birthdayStr, "yyyy-MM-dd")
        val dateStr = DateUtil.formatDate(DateUtil.parseDate(birthdayStr, "yyyy-MM-dd"), "yyyy.MM.dd")
        // The age and sign text is computed again from the parsed date rather than read from the
        // stored "Birthday" value.
        val zodiac = ZodiacUtils.getAgeAndConstellation(year, month, day)
        binding.tvAgeValue.text = "$dateStr $zodiac"
    }
}
