/*
 * Shows one survey page's questions as tappable option rows and tracks the chosen option ids per
 * question. onViewCreated finds the page by the id in its arguments, restores saved choices from
 * the draft, then builds the views, so each question's icons show the restored state as soon as
 * they are drawn. Taps update selectedOptions and redraw that question's icons through
 * optionIcons. isComplete checks the selection counts against the page limits. commit turns the
 * selections into answers, using the option texts gathered while building, and saves them to the
 * draft.
 */
package com.pridador.smartkeyboard.ui.activity.custompersona.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.FragmentSurveyQuestionBinding
import com.pridador.smartkeyboard.databinding.ItemSurveyOptionMultiBinding
import com.pridador.smartkeyboard.databinding.ItemSurveyOptionSingleBinding
import com.pridador.smartkeyboard.databinding.ItemSurveyQuestionBinding
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneFlowPage
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneFlowQuestion
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneProfileAnswer
import com.pridador.smartkeyboard.ui.view.CustomPersonaTitleSpan
import com.pridador.smartkeyboard.utils.CustomPersonaData
import com.pridador.smartkeyboard.utils.CustomPersonaDraft
import com.pridador.smartkeyboard.utils.PridadorToaster

class SurveyQuestionFragment : Fragment(), SurveyStep {

    /**
     * Stays null when no page matches the argument id; later methods then do nothing, and
     * isComplete reports false.
     */
    private var page: KeyboardV3CustomSceneFlowPage? = null
    private var _binding: FragmentSurveyQuestionBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any use outside that window fails on the
     * !! assertion.
     */
    private val binding: FragmentSurveyQuestionBinding get() = _binding!!
    /** qid -> 选中的 optionId[]；单选时数组最多 1 项 */
    private val selectedOptions = linkedMapOf<String, MutableList<String>>()
    /** qid -> (optionId -> displayText) 供草稿持久化时转文本 */
    private val optionTexts = hashMapOf<String, Map<String, String>>()

    /**
     * qid -> (optionId, check icon) pairs in display order, filled by buildQuestions so that
     * refreshOptionIcons can redraw one question without rebuilding it.
     */
    private val optionIcons = hashMapOf<String, MutableList<Pair<String, ImageView>>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSurveyQuestionBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold the destroyed hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pageId = arguments?.getString(KEY_PAGE_ID)
        // A missing flow, or no page with this id, leaves the view empty.
        page = CustomPersonaData.getFlowData()?.pages?.firstOrNull { it.page_id == pageId }
        if (page == null) return
        bindHeader(page!!)
        // Must run before buildQuestions, because building calls refreshOptionIcons, which reads
        // selectedOptions.
        restoreDraft(page!!)
        buildQuestions(page!!)
    }

    /**
     * Any other selection_type, including null, is treated as single choice.
     */
    private fun isMultiSelect(): Boolean = page?.selection_type == "multi"

    private fun bindHeader(pageInfo: KeyboardV3CustomSceneFlowPage) {
        binding.tvTitle.text = CustomPersonaTitleSpan.buildHighlightedTitle(
            pageInfo.title,
            pageInfo.title_highlight,
            ContextCompat.getColor(requireContext(), R.color.custom_persona_title_gradient_start),
            ContextCompat.getColor(requireContext(), R.color.custom_persona_title_gradient_end)
        )
        binding.tvTag.setText(
            if (isMultiSelect()) R.string.custom_persona_tag_multi else R.string.custom_persona_tag_single
        )
        binding.tvSubtitle.text = pageInfo.subtitle ?: ""
    }

    private fun buildQuestions(pageInfo: KeyboardV3CustomSceneFlowPage) {
        binding.llQuestions.removeAllViews()
        // Cleared with the views so the maps never point at icons from an earlier build.
        optionIcons.clear()
        optionTexts.clear()
        val questions = pageInfo.questions.orEmpty()
        // Numbering only applies when the page has more than one question.
        val showQuestionTitle = questions.size > 1

        val inflater = LayoutInflater.from(requireContext())
        questions.forEachIndexed { index, question ->
            val qid = question.question_id ?: return@forEachIndexed
            val itemBinding = ItemSurveyQuestionBinding.inflate(
                inflater,
                binding.llQuestions,
                false
            )
            // 多选且只有一个问题时不显示标题；有多个问题时标题前加序号 1、2、…
            val showTitle = !isMultiSelect() || showQuestionTitle
            if (showTitle) {
                itemBinding.tvQuestionTitle.visibility = View.VISIBLE
                itemBinding.tvQuestionTitle.text = if (showQuestionTitle) {
                    "${index + 1}、${question.title.orEmpty()}"
                } else {
                    question.title.orEmpty()
                }
            } else {
                itemBinding.tvQuestionTitle.visibility = View.GONE
            }

            val options = SurveyFlowHelper.filterVisibleOptions(question.options)
            // Kept so commit can turn the chosen ids back into display text without reading the
            // views.
            optionTexts[qid] = options.associate { (it.option_id ?: "") to (it.display_text ?: "") }
            val iconList = mutableListOf<Pair<String, ImageView>>()
            optionIcons[qid] = iconList

            options.forEachIndexed { optIndex, opt ->
                val optId = opt.option_id ?: return@forEachIndexed
                if (isMultiSelect()) {
                    val optBinding = ItemSurveyOptionMultiBinding.inflate(
                        inflater,
                        itemBinding.llOptions,
                        false
                    )
                    optBinding.tvOption.text = opt.display_text ?: ""
                    // The divider is hidden only on the first row, so dividers appear only between
                    // rows.
                    optBinding.divider.visibility = if (optIndex == 0) View.GONE else View.VISIBLE
                    optBinding.root.setOnClickListener { onMultiOptionClick(qid, optId) }
                    itemBinding.llOptions.addView(optBinding.root)
                    iconList.add(optId to optBinding.ivCheck)
                } else {
                    val optBinding = ItemSurveyOptionSingleBinding.inflate(
                        inflater,
                        itemBinding.llOptions,
                        false
                    )
                    optBinding.tvOption.text = opt.display_text ?: ""
                    optBinding.root.setOnClickListener { onSingleOptionClick(qid, optId) }
                    itemBinding.llOptions.addView(optBinding.root)
                    iconList.add(optId to optBinding.ivCheck)
                }
            }
            binding.llQuestions.addView(itemBinding.root)
            // Paints the restored selections onto the icons just built for this question.
            refreshOptionIcons(qid)
        }
    }

    private fun onMultiOptionClick(qid: String, optId: String) {
        // A tap toggles the option; removing a selected option is always allowed, even when the
        // limit is reached.
        val list = selectedOptions.getOrPut(qid) { mutableListOf() }
        if (list.contains(optId)) {
            list.remove(optId)
        } else {
            // A null max_select means no cap. Example: with max_select 3 and three options already
            // chosen, a fourth tap shows the toast and leaves the list unchanged.
            val maxSelect = page?.max_select ?: Int.MAX_VALUE
            if (list.size >= maxSelect) {
                PridadorToaster.showToastText(getString(R.string.custom_persona_multi_max_toast, maxSelect))
                return
            }
            list.add(optId)
        }
        refreshOptionIcons(qid)
    }

    private fun onSingleOptionClick(qid: String, optId: String) {
        // The list is replaced, so a single-choice question holds at most one id, and tapping the
        // chosen option again keeps it selected.
        selectedOptions[qid] = mutableListOf(optId)
        refreshOptionIcons(qid)
    }

    private fun refreshOptionIcons(qid: String) {
        // A question with no entry draws every option as unchecked.
        val selected = selectedOptions[qid].orEmpty()
        val checkedRes = if (isMultiSelect()) R.mipmap.img_custom_persona_multi_checked
        else R.mipmap.img_custom_persona_single_checked
        val uncheckedRes = if (isMultiSelect()) R.mipmap.img_custom_persona_multi_not_checked
        else R.mipmap.img_custom_persona_single_not_checked

        optionIcons[qid]?.forEach { (optId, iv) ->
            iv.setImageResource(if (optId in selected) checkedRes else uncheckedRes)
        }
    }

    private fun restoreDraft(pageInfo: KeyboardV3CustomSceneFlowPage) {
        // Cleared first so selections from an earlier page load do not carry over.
        selectedOptions.clear()
        val pageId = pageInfo.page_id ?: ""
        val saved = CustomPersonaDraft.loadAnswers(pageId)
        saved.forEach { answer ->
            val qid = answer.question_id ?: return@forEach
            // The saved ids are copied into a mutable list so later taps can edit them in place.
            selectedOptions[qid] = answer.option_ids.orEmpty().toMutableList()
        }
    }

    override fun isComplete(): Boolean {
        val pageInfo = page ?: return false
        // Example: multi-select with min_select null or 0 needs 1 per question, and with
        // min_select 2 needs 2; single choice always needs 1.
        val minSelectEffective = if (isMultiSelect()) {
            (pageInfo.min_select ?: 1).coerceAtLeast(1)
        } else {
            1
        }
        // Every question must meet the minimum, and a question without an id makes the page
        // incomplete; an empty question list counts as complete.
        return pageInfo.questions.orEmpty().all { q ->
            val qid = q.question_id ?: return@all false
            (selectedOptions[qid]?.size ?: 0) >= minSelectEffective
        }
    }

    override fun commit() {
        val pageInfo = page ?: return
        val pageId = pageInfo.page_id ?: return
        // Questions with no id or no selection are left out, so the saved list can be shorter than
        // the question list.
        val answers = pageInfo.questions.orEmpty().mapNotNull { q ->
            val qid = q.question_id ?: return@mapNotNull null
            // toList takes a snapshot, so later taps do not change the answer being built.
            val ids = selectedOptions[qid]?.toList().orEmpty()
            if (ids.isEmpty()) return@mapNotNull null
            buildAnswer(pageInfo, q, ids)
        }
        // Saves even when the list is empty, replacing whatever the draft held for this page.
        CustomPersonaDraft.saveAnswers(pageId, answers)
    }

    private fun buildAnswer(
        pageInfo: KeyboardV3CustomSceneFlowPage,
        question: KeyboardV3CustomSceneFlowQuestion,
        optionIds: List<String>
    ): KeyboardV3CustomSceneProfileAnswer {
        val texts = optionTexts[question.question_id].orEmpty()
        // An id with no known text maps to an empty string, so displayTexts stays aligned with
        // optionIds index for index.
        val displayTexts = optionIds.map { texts[it] ?: "" }
        return KeyboardV3CustomSceneProfileAnswer(
            pageInfo.page_id,
            question.question_id,
            pageInfo.selection_type,
            pageInfo.result_title,
            question.result_item_title,
            pageInfo.result_icon_url,
            optionIds,
            displayTexts
        )
    }

    companion object {
        private const val KEY_PAGE_ID = "page_id"

        /**
         * The page id travels in the arguments and is read back in onViewCreated.
         */
        fun newInstance(pageId: String): SurveyQuestionFragment = SurveyQuestionFragment().apply {
            arguments = Bundle().apply { putString(KEY_PAGE_ID, pageId) }
        }
    }
}
