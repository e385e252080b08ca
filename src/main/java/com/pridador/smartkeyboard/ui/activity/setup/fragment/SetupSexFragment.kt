/*
 * Lets the user choose female or male during setup and saves the choice when the next button is
 * pressed. initView styles the two capsule cards and their check-mark shadows, wires the click
 * listeners, then restores any stored choice. Every change of choice goes through
 * updateCheckIcons, which keeps selectedType and both check icons in step. The next button reads
 * selectedType, writes it through MMKvUtils, reports it, reloads ScenesData and asks the host
 * SetupInfoActivity to advance; the other base-class hooks are left empty.
 */
package com.pridador.smartkeyboard.ui.activity.setup.fragment

import android.os.Bundle
import androidx.core.graphics.toColorInt
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.FragmentSetupSexBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.activity.setup.SetupInfoActivity
import com.pridador.smartkeyboard.ui.view.card.CapsuleCardLayout
import com.pridador.smartkeyboard.ui.view.shadow.ShadowConfig
import com.pridador.smartkeyboard.ui.view.shadow.ShadowSpacingCompensateLayout
import com.pridador.smartkeyboard.ui.viewmodel.SetupSexViewModel
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.ScenesData
import com.tools.base.BaseFragment
import com.tools.base.ext.dpToPx

class SetupSexFragment : BaseFragment<FragmentSetupSexBinding, SetupSexViewModel>() {

    /**
     * Codes compared against selectedType; only femaleType maps to "female", so any other value is
     * saved and reported as male.
     */
    private val femaleType = 1   // 女性
    private val maleType = 0     // 男性
    /**
     * Starts as male until initView restores the stored value; it changes only in updateCheckIcons
     * and is read when Next is pressed.
     */
    private var selectedType = maleType

    override fun getLayoutId(): Int {
        return R.layout.fragment_setup_sex
    }

    override fun initListener() {

    }

    override fun initObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        getBinding().tvTitleGradient.setGradientColors("#5872FF".toColorInt(), "#746FFD".toColorInt())

        // 配置男性的双层叠加胶囊卡片
        styleCard(getBinding().cardMale, isFemale = false)
        // 配置女性的双层叠加胶囊卡片
        styleCard(getBinding().cardFemale, isFemale = true)

        // 配置右下角选择标志的阴影 (16f 圆角)
        styleShadow(getBinding().checkFemaleShadow)
        styleShadow(getBinding().checkMaleShadow)

        getBinding().cardFemale.setOnClickListener {
            updateCheckIcons(femaleType)
        }

        getBinding().cardMale.setOnClickListener {
            updateCheckIcons(maleType)
        }

        getBinding().btnNext.setOnClickListener {
            // The lowercase form goes into the report event, while the uppercase form ("FEMALE" or
            // "MALE") is stored, which is the exact value checked when this screen opens again.
            val sexStr = if (selectedType == femaleType) "female" else "male"
            MMKvUtils.putBoolean("SetSexV2", true)
            MMKvUtils.putString("Sex", sexStr.uppercase())
            ReportManager.reportEvent("click_select_gender", mapOf("gender" to sexStr))
            // Called after both writes, so if it reads these keys it sees the new choice; the step
            // only advances when the host is a SetupInfoActivity, otherwise the safe cast yields
            // null and nothing navigates.
            ScenesData.reload()
            (activity as? SetupInfoActivity)?.goToNextStep()
        }

        // 默认选中男性
        val localSex = MMKvUtils.getNullableString("Sex")
        // Only an exact "FEMALE" selects the female card; null (nothing saved yet), "MALE" or any
        // other string falls back to male. Using updateCheckIcons also sets selectedType, so
        // pressing Next without tapping a card saves the restored value.
        if (localSex == "FEMALE") {
            updateCheckIcons(femaleType)
        } else {
            updateCheckIcons(maleType)
        }
    }

    override fun initData() {

    }

    override fun statusBarColor(): Int? {
        return null
    }

    override fun showErrorMessage(message: String) {

    }

    /**
     * 更新右下角选中状态图标显示
     */
    private fun updateCheckIcons(type: Int) {
        // Both icons are set on every call, so type 1 shows female checked and male unchecked; a
        // value other than 0 or 1 would leave both unchecked.
        selectedType = type
        getBinding().ivCheckFemale.setImageResource(
            if (type == femaleType) R.mipmap.img_sex_checked else R.mipmap.img_sex_not_checked
        )
        getBinding().ivCheckMale.setImageResource(
            if (type == maleType) R.mipmap.img_sex_checked else R.mipmap.img_sex_not_checked
        )
    }

    /**
     * 精细化配置双层同心渐变胶囊卡片
     */
    private fun styleCard(card: CapsuleCardLayout, isFemale: Boolean) {
        // Both branches set the same properties; only the outer fill, outer stroke, drop-shadow
        // and first inner-fill colors differ.
        if (isFemale) {
            // 女性卡片 (偏向冷紫蓝)
            card.setOuterFillColors("#80DCDEFF".toColorInt(), "#80FFFFFF".toColorInt())
            card.setOuterStrokeColors("#80C4C8FF".toColorInt(), "#80868DF5".toColorInt())
            card.setOuterDropShadowColor("#17353EB9".toColorInt())
            card.setOuterInnerShadowColor("#66FFFFFF".toColorInt())

            card.setInnerFillColors("#FEFCFF".toColorInt(), "#F1F4FC".toColorInt())
            card.setInnerStrokeColors("#FFFFFF".toColorInt(), "#FFFFFF".toColorInt())
            card.innerShadowColor = "#66FFFFFF".toColorInt()
        } else {
            // 男性卡片 (偏向冷调浅蓝)
            card.setOuterFillColors("#80DCEAFF".toColorInt(), "#80FFFFFF".toColorInt())
            card.setOuterStrokeColors("#80C4DCFF".toColorInt(), "#8086B2F5".toColorInt())
            card.setOuterDropShadowColor("#17356AB9".toColorInt())
            card.setOuterInnerShadowColor("#66FFFFFF".toColorInt())

            card.setInnerFillColors("#FAFCFF".toColorInt(), "#F1F4FC".toColorInt())
            card.setInnerStrokeColors("#FFFFFF".toColorInt(), "#FFFFFF".toColorInt())
            card.innerShadowColor = "#66FFFFFF".toColorInt()
        }
    }

    /**
     * 配置小圆圈图标的边框呼应阴影补偿
     */
    private fun styleShadow(shadow: ShadowSpacingCompensateLayout) {
        // The dp sizes pass through dpToPx so they scale with screen density; the two zero values
        // need no conversion.
        shadow.setCornerRadius(16f.dpToPx())
        shadow.addShadow(
            ShadowConfig(
                "#1F000000".toColorInt(),
                6f.dpToPx(),
                0f,
                0f,
                2f.dpToPx(),
                false
            )
        )
    }
}
