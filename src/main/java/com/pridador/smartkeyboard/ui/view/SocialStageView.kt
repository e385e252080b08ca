/*
 * Shows a three-stage selector for the suggestion sets in suggestionList. Three labels name the
 * stages of the selected set, and the slider or a label tap picks the stage. The ivRef tap cycles
 * to the next set. setStageData loads a set's names and must be followed by setStage, which
 * resolves currentStageId from the selected set, highlights one label and moves the slider.
 * currentStageId and selectSocialStageId are public results, and currentStageIndex tracks the
 * 1-based stage the user picked.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.LogUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ViewSocialStageBinding
import com.pridador.smartkeyboard.entity.AutoSuggestions
import com.pridador.smartkeyboard.entity.StageSequence
import com.pridador.smartkeyboard.utils.Data

class SocialStageView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: ViewSocialStageBinding

    /**
     * Position in suggestionList of the shown set; only the ivRef tap advances it, and it wraps
     * back to 0.
     */
    private var selectSocialStageIndex: Int = 0
    /**
     * Init overwrites this default through setStageData.
     */
    var selectSocialStageId: String = "add_wechat"


    /**
     * Falls back to one set with three stages when Data has no suggestion bean. Every set needs at
     * least three stage_sequence entries, because setStageData reads indexes 0 to 2.
     */
    private val suggestionList = Data.getSuggestionBean()?.auto_suggestions ?: listOf(
        AutoSuggestions(
            "add_wechat", "加微信", listOf(
                StageSequence("c6001ce1fc0b8283", "开场", ""),
                StageSequence("f100b6ebc80ab981", "升温", ""),
                StageSequence("6286c9cdf7fe4761", "要微信", "")
            )
        )
    )
    private var selectedSuggestion: AutoSuggestions

    /**
     * Id of the active stage within selectedSuggestion; it stays empty only until init calls
     * setStage(1).
     */
    var currentStageId: String = ""
    /**
     * 1-based stage chosen through the slider or a label; setStage and setStageById do not change
     * it.
     */
    var currentStageIndex: Int = 1

    init {
        selectedSuggestion = suggestionList[selectSocialStageIndex]
        binding = DataBindingUtil.inflate<ViewSocialStageBinding>(
            LayoutInflater.from(context), R.layout.view_social_stage, this, true
        )
        // The binding must exist before setStageData and setStage run, since both write to its
        // views.
        setStageData(suggestionList[selectSocialStageIndex])
        setStage(1)
        // Only user-driven slider changes are applied, so currentStageIndex records user choices.
        binding.sliderStage.addOnChangeListener { _, stage, fromUser ->
            if (fromUser) {
                currentStageIndex = stage
                setStage(stage)
            }
        }

        binding.ivRef.setOnClickListener {

            selectSocialStageIndex++
            if (selectSocialStageIndex >= suggestionList.size) {
                selectSocialStageIndex = 0
            }
            setStageData(suggestionList[selectSocialStageIndex])
            // Keeps the slider position, so currentStageId becomes the new set's stage at that
            // same position, for example stage 2 of the next set.
            setStage(binding.sliderStage.value.toInt())
            LogUtils.d("selectSocialStageIndex: ${binding.sliderStage.value.toInt()}")
        }
        // Label taps pass through setStage, so currentStageId and the label colours follow
        // them.
        binding.tvStart.setOnClickListener { currentStageIndex = 1; setStage(1) }
        binding.tvMiddle.setOnClickListener { currentStageIndex = 2; setStage(2) }
        binding.tvEnd.setOnClickListener { currentStageIndex = 3; setStage(3) }


    }


    /**
     * stage must lie between 1 and the size of stage_sequence, because the id lookup runs before
     * the when. Within that range, any value other than 2 or 3 highlights the first label.
     */
    fun setStage(stage: Int) {
        currentStageId = selectedSuggestion.stage_sequence[stage - 1].id
        when (stage) {
            2 -> {
                //升温
                binding.tvMiddle.setTextColor(Color.parseColor("#4492FF"))
                binding.tvStart.setTextColor(context.getColor(R.color.keyboard_menu_textColor))
                binding.tvEnd.setTextColor(context.getColor(R.color.keyboard_menu_textColor))
            }

            3 -> {
                binding.tvEnd.setTextColor(Color.parseColor("#4492FF"))
                binding.tvStart.setTextColor(context.getColor(R.color.keyboard_menu_textColor))
                binding.tvMiddle.setTextColor(context.getColor(R.color.keyboard_menu_textColor))
            }

            else -> {
                //开场
                binding.tvStart.setTextColor(Color.parseColor("#4492FF"))
                binding.tvMiddle.setTextColor(context.getColor(R.color.keyboard_menu_textColor))
                binding.tvEnd.setTextColor(context.getColor(R.color.keyboard_menu_textColor))
            }
        }
        // Moves the slider to match, so label taps and setStageById also update it.
        binding.sliderStage.setValue(stage.toFloat(), false)
    }

    /**
     * Searches the selected set only, and the first matching id wins. An unknown id leaves the
     * stage unchanged. The return inside the inline forEachIndexed leaves setStageById itself.
     */
    fun setStageById(stageId: String) {
        selectedSuggestion.stage_sequence.forEachIndexed { index, stageSequence ->
            if (stageSequence.id == stageId) {
                setStage(index + 1)
                return
            }
        }
    }


    /**
     * Updates the selected set and its labels but not currentStageId or the highlight, so callers
     * follow it with setStage.
     */
    fun setStageData(suggestions: AutoSuggestions) {
        selectSocialStageId = suggestions.id
        selectedSuggestion = suggestions
        binding.tvStart.text = suggestions.stage_sequence[0].name
        binding.tvMiddle.text = suggestions.stage_sequence[1].name
        binding.tvEnd.text = suggestions.stage_sequence[2].name
    }

    fun setOnValueChangeListener(listener: OnValueChangeListener) {

    }


    interface OnValueChangeListener
}
