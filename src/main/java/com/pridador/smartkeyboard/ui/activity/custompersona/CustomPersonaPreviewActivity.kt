/*
 * Shows a preview of a custom persona read from the shared CustomPersonaDraft state, and lets the
 * user edit it, generate it on the server, or add a created persona to the keyboard. bindPreview
 * re-reads the draft and redraws the name, avatar, content sections (through PreviewRenderer) and
 * bottom button; it runs on start, after edits return and after creation. Edits go through
 * CustomPersonaSurveyActivity via editLauncher, and a returned gender change starts an
 * asynchronous avatar re-pick where only the newest sync may apply its result. Creation sends
 * draft params to the API, stores the result in the draft and history, then offers adding it to
 * the keyboard, which finishes the activity.
 */
package com.pridador.smartkeyboard.ui.activity.custompersona

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityCustomPersonaPreviewBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.net.createApiService
import com.pridador.smartkeyboard.ui.activity.custompersona.preview.PreviewRenderer
import com.pridador.smartkeyboard.ui.activity.home.subscribe.CommonSubscribeActivity
import com.pridador.smartkeyboard.ui.dialog.CustomPersonaCreatedDialog
import com.pridador.smartkeyboard.ui.dialog.TipDialog
import com.pridador.smartkeyboard.ui.viewmodel.CustomPersonaPreviewViewModel
import com.pridador.smartkeyboard.utils.CustomPersonaData
import com.pridador.smartkeyboard.utils.CustomPersonaDraft
import com.pridador.smartkeyboard.utils.CustomPersonaHistoryData
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.utils.ReplyScenesUsedData
import com.tools.base.BaseActivity
import com.tools.base.ext.loadImage
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

class CustomPersonaPreviewActivity :
    BaseActivity<ActivityCustomPersonaPreviewBinding, CustomPersonaPreviewViewModel>() {
    /**
     * Holds the running avatar sync so the next gender change can cancel it before starting
     * another.
     */
    private var syncJob: Job? = null

    // Bumped on every avatar sync so results of superseded syncs are ignored
    private var generation = 0
    /**
     * True while an avatar sync is in flight; the action button refuses to act meanwhile because
     * the sync clears the draft avatar before fetching a new one.
     */
    private var avatarLoading = false

    /**
     * Registered as a property initializer, as the Activity Result API requires before the
     * activity starts; any result other than RESULT_OK leaves the preview untouched.
     */
    private val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A null intent or missing extra counts as no gender change, so the preview is just
            // rebound.
            val genderChanged = result.data?.getBooleanExtra("gender_changed", false) == true
            if (genderChanged) {
                syncAvatarAfterGenderChanged()
            } else {
                bindPreview()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_custom_persona_preview

    override fun getTitleResId(): Int? = null

    override fun isFullScreen(): Boolean = true

    override fun initData() {
        bindPreview()
    }

    /**
     * Original margins and padding are captured once, outside the listener, so every inset
     * dispatch adds to the layout values instead of stacking: a 16px top margin with a 24px status
     * bar stays 40px on repeated dispatches rather than growing.
     */
    private fun setupInsetsListener() {
        val initialTopMargin = (mBinding.titleBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        val initialBottomMargin = (mBinding.btnAction.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        val initialScrollPaddingBottom = mBinding.nestedScroll.paddingBottom

        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { _, insets ->
            val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

            mBinding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = initialTopMargin + topInset
            }

            mBinding.btnAction.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = initialBottomMargin + bottomInset
            }

            mBinding.nestedScroll.updatePadding(
                bottom = initialScrollPaddingBottom + bottomInset,
            )

            // Insets are returned unconsumed so child views still receive them.
            insets
        }
        // Forces a dispatch now, so the margins are applied even if insets were delivered before
        // the listener was attached.
        ViewCompat.requestApplyInsets(mBinding.root)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupInsetsListener()
        ReportManager.reportEvent("page_custom_persona_view", mapOf("page_id" to "generate_preview"))
        mBinding.btnBack.setOnClickListener { confirmExit() }
        // The system back action and the back button both route through confirmExit.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { confirmExit() }
        })

        // Acts only in draft mode; bindPreview also hides the icon otherwise.
        mBinding.ivEdit.setOnClickListener {
            if (CustomPersonaDraft.isDraft()) {
                openSurveyForEdit(CustomPersonaDraft.EditTarget.Name)
            }
        }

        // Checks run in order: an ongoing avatar sync blocks everything, a draft needs VIP to
        // create (others go to the subscribe page), and a non-draft persona is added to the
        // keyboard.
        mBinding.btnAction.setOnClickListener {
            if (avatarLoading) {
                PridadorToaster.showToastResId(R.string.custom_persona_avatar_loading)
                return@setOnClickListener
            }
            if (CustomPersonaDraft.isDraft()) {
                ReportManager.reportEvent("click_custom_persona_generate", mapOf("is_member" to Data.isVip()))
                if (!Data.isVip()) {
                    CommonSubscribeActivity.start(this, "create_custom_persona")
                } else {
                    createPersona()
                }
            } else {
                addKeyboardFromSource("persona_detail_bottom")
            }
        }
    }

    override fun onPrepare() {}

    /**
     * Everything is read fresh from CustomPersonaDraft, so repeated calls simply redraw the
     * current state.
     */
    private fun bindPreview() {
        val data = CustomPersonaDraft.getCurrentData()
        val isDraft = CustomPersonaDraft.isDraft()

        mBinding.tvName.text = data.name.orEmpty()
        mBinding.ivEdit.isVisible = isDraft

        val avatarUrl = data.profile_data?.avatar_url
        // Both a missing and an empty URL are passed to loadImage as null.
        if (!avatarUrl.isNullOrEmpty()) {
            mBinding.ivAvatar.loadImage(avatarUrl)
        } else {
            mBinding.ivAvatar.loadImage(null)
        }

        PreviewRenderer.renderPreview(this, mBinding.llContent, data, isDraft) { target ->
            openSurveyForEdit(target)
        }

        updateBottomButtons(isDraft)
    }

    /**
     * The message is chosen in order: a string mapped from a known error code, then a non-blank
     * server message, then the generic failure string. For example, 43050 gives the limit text,
     * while an unmapped code with a blank message gives the generic text.
     */
    private fun showCreateError(errorCode: Int?, fallbackMessage: String? = null) {
        val messageRes = when (errorCode) {
            43001 -> R.string.custom_persona_preview_error_invalid_params
            43003 -> R.string.custom_persona_preview_error_risk_content
            43010 -> R.string.custom_persona_preview_error_identity_missing
            43011 -> R.string.custom_persona_preview_error_auth_failed
            43012 -> R.string.custom_persona_preview_error_replay
            43050 -> R.string.custom_persona_preview_error_limit
            43501 -> R.string.custom_persona_preview_error_risk_unavailable
            else -> null
        }
        PridadorToaster.showToastText(
            messageRes?.let(::getString)
                ?: fallbackMessage?.takeIf { it.isNotBlank() }
                ?: getString(R.string.custom_persona_preview_create_fail)
        )
    }

    /**
     * hasAdded can only be true for a created persona whose id is already among the used custom
     * scenes; then the button and its mask are hidden and the label is left unchanged. A missing
     * id is checked as an empty string.
     */
    private fun updateBottomButtons(isDraft: Boolean) {
        val hasAdded = !isDraft && ReplyScenesUsedData.hasCustomScene(
            CustomPersonaDraft.getCurrentData().id.orEmpty()
        )
        mBinding.btnAction.isVisible = !hasAdded
        mBinding.bottomMask.isVisible = !hasAdded
        if (!hasAdded) {
            mBinding.tvBtnText.setText(
                if (isDraft) R.string.custom_persona_preview_generate
                else R.string.custom_persona_preview_add_to_keyboard
            )
        }
    }

    /**
     * The target is recorded both in the shared draft and as intent extras; Page targets also
     * carry their pageId.
     */
    private fun openSurveyForEdit(target: CustomPersonaDraft.EditTarget) {
        CustomPersonaDraft.setMode(CustomPersonaDraft.Mode.EDIT)
        CustomPersonaDraft.setEditTarget(target)
        val intent = Intent(this, CustomPersonaSurveyActivity::class.java).apply {
            putExtra("mode", "edit")
            when (target) {
                CustomPersonaDraft.EditTarget.Gender -> putExtra("edit_target", "gender")
                CustomPersonaDraft.EditTarget.Name -> putExtra("edit_target", "name")
                is CustomPersonaDraft.EditTarget.Page -> {
                    putExtra("edit_target", "page")
                    putExtra("edit_page_id", target.pageId)
                }
            }
        }
        editLauncher.launch(intent)
    }

    /**
     * Returns early when no gender is set. Otherwise it cancels any earlier sync, takes a new
     * generation, clears the avatar, marks loading and rebinds so the cleared avatar shows before
     * the fetch starts.
     */
    private fun syncAvatarAfterGenderChanged() {
        val selectedGender = CustomPersonaDraft.getGender() ?: return
        syncJob?.cancel()
        val syncGeneration = ++generation

        CustomPersonaDraft.setAvatarId(null)
        CustomPersonaDraft.setAvatarUrl(null)
        avatarLoading = true
        bindPreview()

        syncJob = lifecycleScope.launch {
            try {
                val avatarList = CustomPersonaData.awaitAvatars(selectedGender)
                    ?.items
                    ?.filter { !it.avatar_id.isNullOrEmpty() }

                // The result is discarded if a newer sync started or the gender changed during the
                // await.
                if (syncGeneration != generation ||
                    CustomPersonaDraft.getGender() != selectedGender
                ) {
                    return@launch
                }

                // Picks at random among avatars with a non-empty id; a null or empty list leaves
                // the avatar cleared and shows the loading toast.
                val selectedAvatar = avatarList?.randomOrNull()
                if (selectedAvatar != null) {
                    CustomPersonaDraft.setAvatarId(selectedAvatar.avatar_id)
                    CustomPersonaDraft.setAvatarUrl(selectedAvatar.avatar_url)
                    bindPreview()
                } else {
                    PridadorToaster.showToastResId(R.string.custom_persona_avatar_loading)
                }
            } finally {
                // Only the current generation resets the flag: when sync 1 is cancelled because
                // sync 2 starts, generation is already 2, so sync 1's finally block leaves
                // avatarLoading true for sync 2.
                if (syncGeneration == generation) {
                    avatarLoading = false
                }
            }
        }
    }

    /**
     * Only a draft asks for confirmation; dismissing the dialog without confirming keeps the
     * activity open.
     */
    private fun confirmExit() {
        if (!CustomPersonaDraft.isDraft()) {
            finish()
            return
        }
        TipDialog(this).setContent(getString(R.string.custom_persona_draft_exit_tip))
            .setConfirmButton(getString(R.string.confirm)) { finish() }
            .show()
    }

    /**
     * The overlay is shown before the request and hidden on both the response and exception paths
     * before the outcome is handled. Success needs both isSucces() and non-null data.
     */
    private fun createPersona() {
        showLoadingAnimation()
        lifecycleScope.launch {
            try {
                val service = createApiService()
                val params = CustomPersonaDraft.buildCreateParams()
                val response = service.createCustomPersona(params)
                hideLoadingAnimation()

                if (response.isSucces() && response.data != null) {
                    // The created data is stored in the draft and the history before bindPreview
                    // redraws from the updated draft.
                    CustomPersonaDraft.setCreatedData(response.data)
                    CustomPersonaHistoryData.upsertScene(response.data)
                    bindPreview()
                    showCreatedDialog()
                } else {
                    showCreateError(response.errorCode, response.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                hideLoadingAnimation()
                showCreateError(parseErrorCode(e))
            }
        }
    }

    /**
     * Reads the HTTP error body as JSON, preferring "code" and falling back to "errorCode". For
     * example, {"errorCode":43003} gives 43003, a negative value gives null, and a blank or
     * malformed body also gives null through runCatching.
     */
    private fun parseErrorCode(error: Throwable): Int? {
        val httpException = error as? HttpException ?: return null
        return runCatching {
            val body = httpException.response()?.errorBody()?.string()
            if (body.isNullOrBlank()) {
                null
            } else {
                val json = JSONObject(body)
                json.optInt("code", json.optInt("errorCode", -1)).takeIf { it >= 0 }
            }
        }.getOrNull()
    }

    private fun showCreatedDialog() {
        // Confirming in the dialog adds the new persona with the popup as its source tag.
        CustomPersonaCreatedDialog(this) { addKeyboardFromSource("create_success_popup") }.show()
    }

    private fun addKeyboardFromSource(source: String) {
        // Does nothing without created data; otherwise it registers the scene, reports the source,
        // shows a toast and closes the preview.
        val sceneData = CustomPersonaDraft.getCreatedData() ?: return
        ReplyScenesUsedData.addCustomScene(sceneData)
        ReportManager.reportEvent("click_custom_persona_add_keyboard", mapOf("add_keyboard_source" to source))
        PridadorToaster.showToastResId(R.string.custom_persona_preview_add_success)
        finish()
    }

    private fun showLoadingAnimation() {
        // Progress is reset to 0 and the overlay brought to front so it covers the content and
        // restarts from the beginning on each call.
        with(mBinding.lottieOverlay) {
            setImageAssetsFolder("anim_keyboard_generation/images")
            isVisible = true
            bringToFront()
            progress = 0f
            playAnimation()
        }
    }

    private fun hideLoadingAnimation() {
        mBinding.lottieOverlay.apply {
            // Cancelling stops playback rather than pausing it, so the next show starts cleanly
            // from the reset progress.
            cancelAnimation()
            isVisible = false
        }
    }
}
