/*
 * Shows the single-choice gender step as two styled cards, each with a checkmark image. Tapping a
 * card only records the choice in the fragment's gender field and refreshes both checkmarks. The
 * choice is restored from CustomPersonaDraft when the view is created and is written back only
 * when commit is called. The binding exists only between onCreateView and onDestroyView, and every
 * view access goes through b.
 */
package com.pridador.smartkeyboard.ui.activity.custompersona.survey

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.FragmentSurveyGenderBinding
import com.pridador.smartkeyboard.ui.view.CustomPersonaTitleSpan
import com.pridador.smartkeyboard.ui.view.card.CapsuleCardLayout
import com.pridador.smartkeyboard.ui.view.shadow.ShadowConfig
import com.pridador.smartkeyboard.ui.view.shadow.ShadowSpacingCompensateLayout
import com.pridador.smartkeyboard.utils.CustomPersonaDraft
import com.tools.base.ext.dpToPx
import androidx.core.content.ContextCompat

/**
 * 性别选择 Fragment（步骤 0）。
 * 两个 CapsuleCardLayout 卡片为单选，选中时切换对号图标。
 */
class SurveyGenderFragment : Fragment(), SurveyStep {

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared so the fragment does not
     * keep the destroyed view hierarchy.
     */
    private var binding: FragmentSurveyGenderBinding? = null
    /**
     * Holds "female", "male" or null; null means nothing is chosen, which makes isComplete false
     * and commit write nothing.
     */
    private var gender: String? = null

    /**
     * Throws IllegalStateException when binding is null, for example if a view is touched after
     * onDestroyView.
     */
    private val b get() = checkNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the returned root to the container to the fragment
        // framework.
        binding = FragmentSurveyGenderBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 标题：高亮部分使用渐变色
        val fullTitle = getString(R.string.custom_persona_gender_title)
        val highlightText = getString(R.string.custom_persona_gender_title_highlight)
        val startColor = ContextCompat.getColor(requireContext(), R.color.custom_persona_title_gradient_start)
        val endColor = ContextCompat.getColor(requireContext(), R.color.custom_persona_title_gradient_end)
        b.tvTitle.text = CustomPersonaTitleSpan.buildHighlightedTitle(fullTitle, highlightText, startColor, endColor)

        // 样式化卡片
        styleCard(b.cardFemale, true)
        styleCard(b.cardMale, false)

        // 对号区域阴影
        styleShadow(b.checkFemaleShadow)
        styleShadow(b.checkMaleShadow)

        // The click records the choice locally only; the draft is not updated until commit runs.
        b.cardFemale.setOnClickListener {
            gender = "female"
            updateCheckmarks("female")
        }
        b.cardMale.setOnClickListener {
            gender = "male"
            updateCheckmarks("male")
        }

        // 恢复草稿
        gender = CustomPersonaDraft.getGender()
        // Runs on every view creation and overwrites gender with the draft value, so an
        // uncommitted tap is replaced by the saved choice; a null draft leaves both cards
        // unchecked.
        updateCheckmarks(gender)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * 设置卡片内外层渐变色与阴影色，女/男卡片配色不同。
     */
    private fun styleCard(card: CapsuleCardLayout, isFemale: Boolean) {
        // The two variants differ only in their fill, stroke and drop-shadow colors; the inner
        // stroke and both inner shadow colors are the same for both cards.
        if (isFemale) {
            card.setOuterFillColors(Color.parseColor("#80DCDEFF"), Color.parseColor("#80FFFFFF"))
            card.setOuterStrokeColors(Color.parseColor("#80C4C8FF"), Color.parseColor("#80868DF5"))
            card.setOuterDropShadowColor(Color.parseColor("#17353EB9"))
            card.setOuterInnerShadowColor(Color.parseColor("#66FFFFFF"))
            card.setInnerFillColors(Color.parseColor("#FEFCFF"), Color.parseColor("#F1F4FC"))
            card.setInnerStrokeColors(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"))
            card.setInnerShadowColor(Color.parseColor("#66FFFFFF"))

        } else {
            card.setOuterFillColors(Color.parseColor("#80DCEAFF"), Color.parseColor("#80FFFFFF"))
            card.setOuterStrokeColors(Color.parseColor("#80C4DCFF"), Color.parseColor("#8086B2F5"))
            card.setOuterDropShadowColor(Color.parseColor("#17356AB9"))
            card.setOuterInnerShadowColor(Color.parseColor("#66FFFFFF"))
            card.setInnerFillColors(Color.parseColor("#FAFCFF"), Color.parseColor("#F1F4FC"))
            card.setInnerStrokeColors(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"))
            card.setInnerShadowColor(Color.parseColor("#66FFFFFF"))
        }
    }

    private fun styleShadow(shadow: ShadowSpacingCompensateLayout) {
        // Radius and shadow sizes are given in dp and converted to pixels, so they scale with
        // screen density.
        shadow.setCornerRadius(dpToPx(16f))
        // 单层柔和阴影
        shadow.addShadow(
            ShadowConfig(
                0x1F000000,
                dpToPx(6f),
                0f,
                0f,
                dpToPx(2f),
                false)
        )
    }

    private fun updateCheckmarks(gender: String?) {
        // Only these exact strings, the same ones set by the click listeners, select a card; null
        // or any other value shows both as unchecked.
        val isFemale = gender == "female"
        val isMale = gender == "male"
        b.ivCheckFemale.setImageResource(
            if (isFemale) R.mipmap.img_sex_checked else R.mipmap.img_sex_not_checked
        )
        b.ivCheckMale.setImageResource(
            if (isMale) R.mipmap.img_sex_checked else R.mipmap.img_sex_not_checked
        )
    }

    /**
     * True once a card was tapped or the draft already held a gender.
     */
    override fun isComplete(): Boolean = gender != null

    override fun commit() {
        // With no selection nothing is written, so the draft keeps whatever value it had.
        gender?.let { CustomPersonaDraft.setGender(it) }
    }
}
