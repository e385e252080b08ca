/*
 * Shows a three-stage phase selector for the keyboard, and a screenshot prompt panel that can
 * replace it. During construction the stage list is chosen, either the first server suggestion
 * from Data or the built-in default, and the three tabs are labelled from it by index. A tap on a
 * tab is debounced and reported, then passed to selectPhase. selectPhase shows the matching
 * selected-state group, stores the chosen StageSequence in currentStage and saves the mode index
 * with MMKvUtils. showScreenshotPhase and resetPhaseViews both clear the selection back to mode
 * -1.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.KeyboardAutoSocialPhaseBarBinding
import com.pridador.smartkeyboard.entity.AutoSuggestions
import com.pridador.smartkeyboard.entity.StageSequence
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils

class AutoSocialPhaseBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Fallback stage list with exactly three entries, so indexes 0, 1 and 2, which setupViews and
     * the show methods read directly, are always present when it is in use.
     */
    val defaultAutoSuggestions = AutoSuggestions(
        "meet_up",
        "约见面",
        listOf(
            StageSequence("c6001ce1fc0b8283", "开场", "破冰和初步认识"),
            StageSequence("f100b6ebc80ab981", "升温", "建立吸引和舒适感"),
            StageSequence("21b7681cea12845b", "约见面", "推进到线下，升级关系")
        )
    )
    private lateinit var socialStageData: AutoSuggestions
    var binding: KeyboardAutoSocialPhaseBarBinding

    init {
        inflate(context, R.layout.keyboard_auto_social_phase_bar, this)
        binding = KeyboardAutoSocialPhaseBarBinding.bind(this)
        // resolveStageData must run before setupViews, which reads the lateinit socialStageData
        // and would throw if it had not been assigned yet.
        resolveStageData()
        setupViews()
    }

    private fun resolveStageData() {
        val suggestionBean = Data.getSuggestionBean()
        val suggestions = suggestionBean?.auto_suggestions
        if (suggestions.isNullOrEmpty()) {
            socialStageData = defaultAutoSuggestions
            return
        } else {
            // Only the first server suggestion is considered. It is accepted only when its
            // stage_sequence has at least three entries, because the tab labels read indexes 0 to
            // 2 and a shorter list would throw there. Stages past the third are not used by this
            // view.
            val suggestion = suggestions[0]
            // 服务端数据至少需要三个阶段，否则使用默认数据
            if (suggestion?.stage_sequence == null || suggestion.stage_sequence.size < 3) {
                socialStageData = defaultAutoSuggestions
                return
            }
            socialStageData = suggestion
        }
    }

    private fun setupViews() {
        // Each tab sends its own event before it selects. The event is sent even when the tab is
        // already selected, because the repeat check in selectPhase runs after the report.
        ClickUtils.applySingleDebouncing(binding.tvPhaseStart) {
            ReportManager.report("keyboard_chase_icebreaker")
            selectPhase(0)
        }
        ClickUtils.applySingleDebouncing(binding.tvPhaseWarming) {
            ReportManager.report("keyboard_chase_intensify")
            selectPhase(1)
        }
        ClickUtils.applySingleDebouncing(binding.tvPhaseDating) {
            ReportManager.report("keyboard_chase_date")
            selectPhase(2)
        }
        setupScreenshotTitle()
        // 更新阶段名称显示
        val stageSequence = socialStageData.stage_sequence
        binding.tvPhaseStart.text = stageSequence[0].name
        binding.tvPhaseStartSelected.text = stageSequence[0].name
        binding.tvPhaseWarming.text = stageSequence[1].name
        binding.tvPhaseWarmingSelected.text = stageSequence[1].name
        binding.tvPhaseDating.text = stageSequence[2].name
        binding.tvPhaseDatingSelected.text = stageSequence[2].name
    }

    fun setupScreenshotTitle() {
        val builder = StringBuilder("选择聊天对象的")
        // The highlight span runs from the prefix length to the end of the bracketed part. The
        // 7-character prefix gives start 7, and the 8-character bracketed text gives end 15.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the colour.
        val start = builder.length
        builder.append("【社交主页截图】")
        val end = builder.length
        val stageTitle = SpannableString(builder)
        stageTitle.setSpan(
            ForegroundColorSpan(context.getColor(R.color.color_phase_start_screenshot_title_highlight)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvScreenshot.text = stageTitle
    }

    /**
     * 显示约见面截图input阶段的提示界面
     */
    fun showScreenshotPhase() {
        // Setting the mode to -1 means the repeat check in selectPhase never skips the next
        // selectPhase call with 0, 1 or 2.
        currentStage = null
        currentStageMode = -1
        binding.phaseContainer.visibility = View.GONE
        binding.screenshotContainer.visibility = View.VISIBLE
    }

    fun resetPhaseViews() {
        currentStage = null
        currentStageMode = -1
        binding.phaseContainer.visibility = View.VISIBLE
        binding.screenshotContainer.visibility = View.GONE
        binding.gpPhaseStartSelected.visibility = View.GONE
        binding.gpPhaseWarmingSelected.visibility = View.GONE
        binding.gpPhaseDatingSelected.visibility = View.GONE
    }

    /**
     * Stage object for the active tab, or null when no tab is selected or the screenshot panel is
     * showing.
     */
    var currentStage: StageSequence? = null
    /**
     * Index of the active tab, 0, 1 or 2, or -1 for none.
     */
    var currentStageMode = -1
    var dataRefreshing = false

    /**
     * 切换到阶段模式
     */
    fun selectPhase(phase: Int) {
        // A tap on the tab that is already active is ignored, so the view update and storage write
        // are not repeated. Any index outside 0 to 2 is stored briefly and then set back to -1 by
        // resetPhaseViews. For example, selectPhase(5) ends with mode -1 and all selected groups
        // hidden.
        if (currentStageMode == phase) {
            return
        }
        currentStageMode = phase
        when (currentStageMode) {
            0 -> showStartPhase()
            1 -> showWarmingPhase()
            2 -> showDatingPhase()
            else -> resetPhaseViews()
        }
    }

    fun showStartPhase() {
        currentStage = socialStageData.stage_sequence.firstOrNull()
        binding.screenshotContainer.visibility = View.GONE
        binding.phaseContainer.visibility = View.VISIBLE
        binding.gpPhaseStartSelected.visibility = View.VISIBLE
        binding.gpPhaseWarmingSelected.visibility = View.GONE
        binding.gpPhaseDatingSelected.visibility = View.GONE
        // The index is written on every switch, but this view never reads it back.
        MMKvUtils.putInt("key_last_phase_mode", 0)
    }

    fun showWarmingPhase() {
        currentStage = socialStageData.stage_sequence?.get(1)
        binding.screenshotContainer.visibility = View.GONE
        binding.phaseContainer.visibility = View.VISIBLE
        binding.gpPhaseStartSelected.visibility = View.GONE
        binding.gpPhaseWarmingSelected.visibility = View.VISIBLE
        binding.gpPhaseDatingSelected.visibility = View.GONE
        MMKvUtils.putInt("key_last_phase_mode", 1)
    }

    fun showDatingPhase() {
        currentStage = socialStageData.stage_sequence[2]
        binding.screenshotContainer.visibility = View.GONE
        binding.phaseContainer.visibility = View.VISIBLE
        binding.gpPhaseStartSelected.visibility = View.GONE
        binding.gpPhaseWarmingSelected.visibility = View.GONE
        binding.gpPhaseDatingSelected.visibility = View.VISIBLE
        MMKvUtils.putInt("key_last_phase_mode", 2)
    }

    interface OnPhaseChangeListener { }
    var mOnPhaseChangeListener: OnPhaseChangeListener? = null
    fun setOnPhaseChangeListener(listener: OnPhaseChangeListener) {

    }

    companion object
}
