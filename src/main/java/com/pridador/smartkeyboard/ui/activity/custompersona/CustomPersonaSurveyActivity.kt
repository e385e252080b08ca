/*
 * Runs the custom persona questionnaire as a sequence of fragments swapped into R.id.container,
 * one per SurveyStepType, with stepIndex pointing at the visible step. Each Next asks the current
 * fragment (as SurveyStep) to validate and commit its answers into CustomPersonaDraft, then
 * advances. In normal mode the steps are rebuilt from CustomPersonaData flow data after every
 * commit, and finishing the Name step picks a random avatar and opens
 * CustomPersonaPreviewActivity. In edit mode the list holds a single step, and saving returns
 * RESULT_OK carrying whether the gender changed. parseIntentExtras must run before loadSteps,
 * because loadSteps reads isEditMode and editTarget.
 */
package com.pridador.smartkeyboard.ui.activity.custompersona

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityCustomPersonaSurveyBinding
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneFlowPage
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.activity.custompersona.survey.SurveyFlowHelper
import com.pridador.smartkeyboard.ui.activity.custompersona.survey.SurveyGenderFragment
import com.pridador.smartkeyboard.ui.activity.custompersona.survey.SurveyNameFragment
import com.pridador.smartkeyboard.ui.activity.custompersona.survey.SurveyQuestionFragment
import com.pridador.smartkeyboard.ui.activity.custompersona.survey.SurveyStep
import com.pridador.smartkeyboard.ui.activity.custompersona.survey.SurveyStepType
import com.pridador.smartkeyboard.ui.viewmodel.CustomPersonaSurveyViewModel
import com.pridador.smartkeyboard.utils.CustomPersonaData
import com.pridador.smartkeyboard.utils.CustomPersonaDraft
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.tools.base.BaseActivity
import com.tools.base.ext.dpToPx

/**
 * 自定义人格问卷页（SurveyActivity）。
 *
 * 在 Host Activity 中动态替换 Fragment 实现步骤切换：
 * - 步骤包括性别选择、动态问题页与名字输入，填完名字后随机选取头像并跳转预览页
 *
 * 支持两种模式：
 * - 普通模式：全步骤流程
 * - 编辑模式：只编辑指定项，保存后带结果返回
 */
class CustomPersonaSurveyActivity : BaseActivity<ActivityCustomPersonaSurveyBinding, CustomPersonaSurveyViewModel>() {

    private var isEditMode = false
    /**
     * Stays null when the target string is unknown or a "page" target has no page id, which makes
     * loadSteps produce an empty list so initData finishes the activity.
     */
    private var editTarget: CustomPersonaDraft.EditTarget? = null
    private var stepIndex = 0
    /**
     * Set by showCurrentStep; goNext reads it as a SurveyStep, so Next does nothing until a step
     * has been shown.
     */
    private var currentFragment: Fragment? = null

    /**
     * In normal mode this is rebuilt after each commit, so stepIndex is always applied to the
     * latest list.
     */
    private var steps: List<SurveyStepType> = emptyList()

    override fun getLayoutId(): Int = R.layout.activity_custom_persona_survey

    override fun useImmersiveStatusBar(): Boolean = true

    override fun getStatusBarColor(): Int? = null

    override fun initViews(savedInstanceState: Bundle?) {
        parseIntentExtras()

        getBinding().btnBack.setOnClickListener { goBack() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })

        updateNextButton()
        getBinding().btnNext.setOnClickListener { goNext() }
    }

    override fun initData() {
        loadSteps()
        if (steps.isEmpty()) {
            finish()
            return
        }
        stepIndex = 0
        showCurrentStep()
    }

    private fun parseIntentExtras() {
        isEditMode = intent.getStringExtra(EXTRA_MODE) == MODE_EDIT
        if (isEditMode) {
            val targetType = intent.getStringExtra(EXTRA_EDIT_TARGET)
            editTarget = when (targetType) {
                "gender" -> CustomPersonaDraft.EditTarget.Gender
                "name" -> CustomPersonaDraft.EditTarget.Name
                "page" -> {
                    // This returns from parseIntentExtras itself, leaving editTarget null.
                    val pageId = intent.getStringExtra(EXTRA_EDIT_PAGE_ID) ?: return
                    CustomPersonaDraft.EditTarget.Page(pageId)
                }
                else -> null
            }
        }
    }

    private fun loadSteps() {
        val flow = CustomPersonaData.getFlowData()
        val resolved = if (isEditMode) {
            val target = editTarget
            val step = when (target) {
                CustomPersonaDraft.EditTarget.Gender -> SurveyStepType.Gender
                CustomPersonaDraft.EditTarget.Name -> SurveyStepType.Name
                is CustomPersonaDraft.EditTarget.Page -> {
                    // A page id that is missing from the current flow yields no step, and the
                    // activity then closes.
                    val p: KeyboardV3CustomSceneFlowPage? = flow?.pages?.find { it.page_id == target.pageId }
                    if (p != null) SurveyStepType.Page(p) else null
                }
                null -> null
            }
            if (step != null) listOf(step) else emptyList()
        } else {
            SurveyFlowHelper.buildSteps(flow)
        }
        steps = resolved
    }

    override fun onPostCreateHook() {
    }

    // --- Navigation ---

    private fun goBack() {
        // Edit mode shows one step only, so Back leaves without committing or clearing anything.
        if (isEditMode) {
            finish()
            return
        }
        if (stepIndex == 0) {
            finish()
            return
        }
        // 上一步清理当前页草稿
        val prevStep = steps.getOrNull(stepIndex)
        if (prevStep is SurveyStepType.Page) {
            val pageId = prevStep.page.page_id.orEmpty()
            CustomPersonaDraft.clearPageAnswers(pageId)
        }
        // This cannot go below zero, since the zero case returned above.
        stepIndex--
        showCurrentStep()
    }

    private fun goNext() {
        // A fragment that does not implement SurveyStep makes Next a no-op.
        val step = currentFragment as? SurveyStep ?: return
        if (!step.isComplete()) {
            PridadorToaster.showToastResId(R.string.custom_persona_complete_current_step)
            return
        }
        val prevStep = steps.getOrNull(stepIndex)
        // Read before commit so the comparison below shows whether this commit changed the gender.
        val prevGender = CustomPersonaDraft.getGender()
        step.commit()
        val changedGender = prevStep is SurveyStepType.Gender && prevGender != CustomPersonaDraft.getGender()
        val newGender = CustomPersonaDraft.getGender()
        // Avatars are refreshed whenever the gender step is committed with a gender, even if it
        // did not change.
        if (prevStep is SurveyStepType.Gender && newGender != null) {
            CustomPersonaData.refreshAvatars(newGender)
        }

        if (isEditMode) {
            if (changedGender) {
                // Avatars are looked up by gender, so an avatar picked for the old gender is
                // dropped once the gender changes.
                CustomPersonaDraft.setAvatarId(null)
                CustomPersonaDraft.setAvatarUrl(null)
            }
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_GENDER_CHANGED, changedGender))
            finish()
            return
        }

        reportStepViewed(prevStep)
        // The flow is rebuilt after the commit because the answers just saved may alter which
        // pages follow.
        steps = SurveyFlowHelper.buildSteps(CustomPersonaData.getFlowData())
        // 填完名字后随机选头像进入预览页
        if (prevStep is SurveyStepType.Name) {
            // stepIndex is not advanced; if no avatar can be picked, the user stays on the Name
            // step and may press Next again.
            pickRandomAvatarAndPreview()
            return
        }

        stepIndex++
        showCurrentStep()
    }

    /** 随机选一个头像并跳转预览页；头像数据尚未就绪时提示并重新加载 */
    private fun pickRandomAvatarAndPreview() {
        // With no gender in the draft this returns silently, leaving the user on the current step.
        val gender = CustomPersonaDraft.getGender() ?: return
        val avatarData = CustomPersonaData.getCachedAvatars(gender)
        // Only items with a non-empty avatar_id can be picked. An empty result shows a loading
        // toast and requests a refresh instead of opening the preview.
        val items = avatarData?.items?.filter { !it.avatar_id.isNullOrEmpty() }
        if (items.isNullOrEmpty()) {
            val text = getString(R.string.custom_persona_avatar_loading)
            PridadorToaster.showToastText(text)
            CustomPersonaData.refreshAvatars(gender)
            return
        }
        val picked = items.random()
        CustomPersonaDraft.setAvatarId(picked.avatar_id)
        CustomPersonaDraft.setAvatarUrl(picked.avatar_url)
        CustomPersonaDraft.setFlowVersion(CustomPersonaData.getFlowData()?.version)
        CustomPersonaDraft.setFlowLanguage(CustomPersonaData.getFlowData()?.language)
        // Clears any earlier persona result so the preview starts from the new draft.
        CustomPersonaDraft.setPersonaResult(null)
        startActivity(Intent(this, CustomPersonaPreviewActivity::class.java))
        // The survey closes, so Back from the preview does not return here.
        finish()
    }

    // --- UI ---

    private fun showCurrentStep() {
        // An index outside the list shows nothing and leaves the previous fragment in place.
        val step = steps.getOrNull(stepIndex) ?: return
        // The page id comes from getStepPageId, e.g. "gender" for the gender step.
        ReportManager.reportEvent("page_custom_persona_view", mapOf("page_id" to step.getStepPageId()))
        val frag = when (step) {
            SurveyStepType.Gender -> SurveyGenderFragment()
            SurveyStepType.Name -> SurveyNameFragment()
            is SurveyStepType.Page -> SurveyQuestionFragment.newInstance(step.page.page_id.orEmpty())
        }
        currentFragment = frag
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, frag)
            .commit()

        val bgRes = if (step is SurveyStepType.Name) {
            R.mipmap.img_custom_persona_edit_name_bg
        } else {
            R.mipmap.img_custom_persona_survey_bg
        }
        getBinding().ivBg.setImageResource(bgRes)

        updateProgress()
    }

    /**
     * In edit mode the progress bar is hidden.
     */
    private fun updateProgress() {
        if (isEditMode) {
            getBinding().progressWrap.visibility = View.GONE
            return
        }
        getBinding().progressWrap.visibility = View.VISIBLE
        // The bar width is the share of steps reached. For example, stepIndex 2 of 5 steps gives
        // 3/5 = 0.6, so a 300 px wrap gets a 180 px bar. coerceAtLeast(1) keeps an empty list from
        // dividing by zero.
        val progress = (stepIndex + 1).toFloat() / steps.size.coerceAtLeast(1)
        // Posted so the wrap's width is read after layout; before layout it can still be 0.
        getBinding().progressWrap.post {
            val wrapWidth = getBinding().progressWrap.width
            val barLp: ViewGroup.LayoutParams = getBinding().progressBar.layoutParams
            barLp.width = (wrapWidth * progress).toInt()
            getBinding().progressBar.layoutParams = barLp
        }
    }

    /**
     * Called once from initViews. Edit mode shows a "save" text button with 42 dp side margins,
     * while normal mode shows an icon-only arrow button.
     */
    private fun updateNextButton() {
        if (isEditMode) {
            getBinding().btnNext.setIcon(0)
            getBinding().btnNext.setText(getString(R.string.custom_persona_save))
            getBinding().btnNext.setTextSizeSp(18f)
            getBinding().btnNext.setBold(true)
            getBinding().btnNext.layoutParams = getBinding().btnNext.layoutParams.apply {
                width = 0
                (this as? ViewGroup.MarginLayoutParams)?.apply {
                    val hMargin = dpToPx(42)
                    marginStart = hMargin
                    marginEnd = hMargin
                }
            }
        } else {
            getBinding().btnNext.setText("")
            getBinding().btnNext.setIconTextSpacing(0f)
            getBinding().btnNext.setIcon(R.mipmap.img_custom_persona_right_arrow)
            getBinding().btnNext.setIconSize(24f)
            getBinding().btnNext.setButtonHeight(52f)
        }
    }

    /**
     * Called after commit, so it reports the options just chosen. Only the "usage_scene" and
     * "target_info_entry" pages report, each using the first option of the first answer.
     */
    private fun reportStepViewed(step: SurveyStepType?) {
        if (isEditMode) return
        when (step) {
            is SurveyStepType.Page -> {
                when (step.page.page_id) {
                    "usage_scene" -> {
                        val opt = CustomPersonaDraft.getAnswers("usage_scene").firstOrNull()?.option_ids?.firstOrNull()
                        if (opt != null) {
                            ReportManager.reportEvent("click_custom_persona_scene", mapOf("scene_selected" to opt))
                        }
                    }
                    "target_info_entry" -> {
                        val opt = CustomPersonaDraft.getAnswers("target_info_entry").firstOrNull()?.option_ids?.firstOrNull()
                        if (opt != null) {
                            // Any option other than "fill" is reported as "skip".
                            val action = if (opt == "fill") "supplement" else "skip"
                            ReportManager.reportEvent("click_custom_persona_object_info", mapOf("object_info_action" to action))
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Gives the ids used by the page-view report; a page without an id reports an empty string.
     */
    private fun SurveyStepType.getStepPageId(): String = when (this) {
        SurveyStepType.Gender -> "gender"
        SurveyStepType.Name -> "persona_name"
        is SurveyStepType.Page -> page.page_id.orEmpty()
    }

    /**
     * These are the intent extra keys. Callers set EXTRA_MODE to MODE_EDIT along with
     * EXTRA_EDIT_TARGET ("gender", "name" or "page", the last with EXTRA_EDIT_PAGE_ID).
     * EXTRA_GENDER_CHANGED is a Boolean in the edit-mode result.
     */
    companion object {
        const val MODE_EDIT: String = "edit"
        const val EXTRA_MODE: String = "mode"
        const val EXTRA_EDIT_TARGET: String = "edit_target"
        const val EXTRA_EDIT_PAGE_ID: String = "edit_page_id"
        const val EXTRA_GENDER_CHANGED: String = "gender_changed"
    }
}
