/*
 * Runs an animated waiting panel around two network requests. start() stores the nickname, tags
 * and AutoChatView, shows the loading state and requests a persona built from those tags. On
 * success the persona is saved, passed to the AutoChatView and followed by a reply request in the
 * replying state. That state turns persona fields into up to six animated tags, placed against
 * autoAnimBaseLine, and cycles tip texts in tvState. Any failure shows the idle state, reports a
 * null result to the AutoChatView and calls reset, which hides the panel and cancels every job and
 * the tag animator.
 */
package com.pridador.smartkeyboard.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible

import com.google.android.accessibility.selecttospeak.SelectToSpeakService
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.databinding.KeyboardAutoChatIntermediateAnimBinding
import com.pridador.smartkeyboard.entity.ChatCompletionsHelper
import com.pridador.smartkeyboard.entity.ContentListBean
import com.pridador.smartkeyboard.entity.MiniPersonasParams
import com.pridador.smartkeyboard.entity.Persona
import com.pridador.smartkeyboard.entity.Persona.Companion.toChatUserProfile
import com.pridador.smartkeyboard.net.apiService
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.getResString
import com.pridador.smartkeyboard.utils.onReplyReceived
import com.tools.base.ext.dp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AutomaticChatIntermediateAnimView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * Assigned in init right after inflation; every child view is reached through it.
     */
    private var binding: KeyboardAutoChatIntermediateAnimBinding
    /**
     * Written by setState; any value other than 1 or 2 is shown as idle.
     */
    private var currentState = 0 // 0:idle 1:loading 2:replying
    /**
     * The one shared tag pop-in animator. animateTagsIn cancels the previous one before starting a
     * new one, and reset cancels it as well.
     */
    private var animator: ValueAnimator? = null
    /**
     * Receives persona, reply and failure callbacks. It is set by start and read with safe calls,
     * so while it is null those callbacks are simply not delivered.
     */
    private var chatView: AutoChatView? = null
    private var tags: List<String>? = null
    private var nickname: String? = null
    private var persona: Persona? = null
    /**
     * Non-null from launch until reset. The collector checks it, so a persona result that arrives
     * after reset is ignored.
     */
    private var profileJob: Job? = null
    private var profileLoading = false
    private var tipsJob: Job? = null
    /**
     * Same role as profileJob for the reply request; reset nulls it and the reply collector checks
     * it.
     */
    private var replyJob: Job? = null
    private var replyLoading = false
    /**
     * Filled by buildReplyingTips with four styled lines and read in order by startTipsAnim.
     */
    val replyingAnimTips: MutableList<SpannableString> = ArrayList()

    init {
        // The layout is inflated into this view first, so bind can find the child views by id.
        View.inflate(context, R.layout.keyboard_auto_chat_intermediate_anim, this)
        binding = KeyboardAutoChatIntermediateAnimBinding.bind(this)
    }

    /**
     * Odd-numbered tags get an end margin and even-numbered tags a start margin. Each top margin
     * is an offset from the baseline's vertical middle (h / 2), and each side margin is w / 2 plus
     * an offset, all passed through scaleMargin. Example at h = 190.dp, where the scale is 1:
     * tag1's top margin is 95.dp - 56.dp = 39.dp and its end margin is w / 2 + 40.dp.
     */
    private fun layoutFiveTagsAt(w: Int, h: Int) {
        binding.tag1.placeTagEnd(h / 2 - h.scaleMargin(56.dp), w / 2 + h.scaleMargin(40.dp))
        binding.tag2.placeTagStart(h / 2 - h.scaleMargin(30.dp), w / 2 + h.scaleMargin(50.dp))
        binding.tag3.placeTagEnd(h / 2 - h.scaleMargin(10.dp), w / 2 + h.scaleMargin(60.dp))
        binding.tag4.placeTagStart(h / 2 + h.scaleMargin(15.dp), w / 2 + h.scaleMargin(50.dp))
        binding.tag5.placeTagEnd(h / 2 + h.scaleMargin(36.dp), w / 2 + h.scaleMargin(40.dp))
        animateTagsIn(
            mutableListOf(
                binding.tag1,
                binding.tag2,
                binding.tag3,
                binding.tag4,
                binding.tag5
            )
        )
    }

    /**
     * Same scheme with four rows. The side offset widens toward the middle rows (40, 50, 50, 40
     * dp).
     */
    private fun layoutFourTagsAt(w: Int, h: Int) {
        binding.tag1.placeTagEnd(h / 2 - h.scaleMargin(56.dp), w / 2 + h.scaleMargin(40.dp))
        binding.tag2.placeTagStart(h / 2 - h.scaleMargin(30.dp), w / 2 + h.scaleMargin(50.dp))
        binding.tag3.placeTagEnd(h / 2 + h.scaleMargin(14.dp), w / 2 + h.scaleMargin(50.dp))
        binding.tag4.placeTagStart(h / 2 + h.scaleMargin(36.dp), w / 2 + h.scaleMargin(40.dp))
        animateTagsIn(mutableListOf(binding.tag1, binding.tag2, binding.tag3, binding.tag4))
    }

    /**
     * Places three rows of pairs: tag1/tag2, tag3/tag4 and tag5/tag6. Both tags of a pair share
     * the same top and side offset, one applied as an end margin and the other as a start margin.
     */
    private fun layoutSizeTagsAt(w: Int, h: Int) {
        binding.tag1.placeTagEnd(h / 2 - h.scaleMargin(56.dp), w / 2 + h.scaleMargin(40.dp))
        binding.tag2.placeTagStart(h / 2 - h.scaleMargin(56.dp), w / 2 + h.scaleMargin(40.dp))
        binding.tag3.placeTagEnd(h / 2 - h.scaleMargin(10.dp), w / 2 + h.scaleMargin(60.dp))
        binding.tag4.placeTagStart(h / 2 - h.scaleMargin(10.dp), w / 2 + h.scaleMargin(60.dp))
        binding.tag5.placeTagEnd(h / 2 + h.scaleMargin(36.dp), w / 2 + h.scaleMargin(40.dp))
        binding.tag6.placeTagStart(h / 2 + h.scaleMargin(36.dp), w / 2 + h.scaleMargin(40.dp))
        animateTagsIn(
            mutableListOf(
                binding.tag1,
                binding.tag2,
                binding.tag3,
                binding.tag4,
                binding.tag5,
                binding.tag6
            )
        )
    }

    /**
     * Top, middle and bottom rows alternate end and start margins. The middle row uses the widest
     * offset, 60.dp.
     */
    private fun layoutThreeTagsAt(w: Int, h: Int) {
        binding.tag1.placeTagEnd(h / 2 - h.scaleMargin(56.dp), w / 2 + h.scaleMargin(40.dp))
        binding.tag2.placeTagStart(h / 2 - h.scaleMargin(10.dp), w / 2 + h.scaleMargin(60.dp))
        binding.tag3.placeTagEnd(h / 2 + h.scaleMargin(36.dp), w / 2 + h.scaleMargin(40.dp))
        animateTagsIn(mutableListOf(binding.tag1, binding.tag2, binding.tag3))
    }

    /**
     * Only the top and bottom rows are used, the first with an end margin and the second with a
     * start margin.
     */
    private fun layoutTwoTagsAt(w: Int, h: Int) {
        binding.tag1.placeTagEnd(h / 2 - h.scaleMargin(56.dp), w / 2 + h.scaleMargin(40.dp))
        binding.tag2.placeTagStart(h / 2 + h.scaleMargin(36.dp), w / 2 + h.scaleMargin(40.dp))
        animateTagsIn(mutableListOf(binding.tag1, binding.tag2))
    }

    /**
     * Each of these wrappers waits until autoAnimBaseLine has a height, because every margin is
     * derived from its size.
     */
    private fun layoutFiveTags() {
        whenLaidOut { w, h -> layoutFiveTagsAt(w, h) }
    }

    private fun layoutFourTags() {
        whenLaidOut { w, h -> layoutFourTagsAt(w, h) }
    }

    private fun layoutSizeTags() {
        whenLaidOut { w, h -> layoutSizeTagsAt(w, h) }
    }

    private fun layoutThreeTags() {
        whenLaidOut { w, h -> layoutThreeTagsAt(w, h) }
    }

    private fun layoutTwoTags() {
        whenLaidOut { w, h -> layoutTwoTagsAt(w, h) }
    }
    
    /**
     * Only changes the margins when the params are ConstraintLayout.LayoutParams. Reassigning
     * layoutParams is what requests a new layout with the changed margins.
     */
    private fun TextView.placeTagStart(topMargin: Int, startMargin: Int) {
        (layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
            lp.topMargin = topMargin
            lp.marginStart = startMargin
            layoutParams = lp
        }
    }

    /**
     * Leaving the window runs reset, which cancels the requests, the tips job and the tag
     * animator.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    private fun TextView.placeTagEnd(topMargin: Int, endMargin: Int) {
        (layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
            lp.topMargin = topMargin
            lp.marginEnd = endMargin
            layoutParams = lp
        }
    }

    /**
     * Entry point. It makes the panel visible, enters the loading state (profile tip, magnifier
     * and robot animation) and only then launches the persona request. The stored nickname and
     * tags are read later, when the request parameters and the tips are built.
     */
    fun start(nickname: String, tags: List<String>?, autoChatView: AutoChatView) {
        isVisible = true
        this.nickname = nickname
        this.tags = tags
        this.chatView = autoChatView
        setState(1)
        startProfileRequest()
    }

    /**
     * Loads the magnifier animation file again on every call, then plays it. stopMagnifier hides
     * and pauses it.
     */
    fun playMagnifier(animScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE) {
        binding.animMagnifier.isVisible = true
        binding.animMagnifier.scaleType = animScaleType
        binding.animMagnifier.setAnimation("anim_auto_chat_tag_magnifier/data.json")
        binding.animMagnifier.playAnimation()
    }

    /**
     * 0 shows idle, 1 loading and 2 replying; any other number falls back to idle.
     */
    private fun setState(state: Int) {
        currentState = state
        when (state) {
            0 -> showIdleState()
            1 -> showLoadingState()
            2 -> showReplyingState()
            else -> showIdleState()
        }
    }

    /**
     * If the baseline already has a height, block runs at once. Otherwise a global layout listener
     * waits for the first pass with a positive height, runs block and removes itself, so block
     * runs once per call. Several calls made before layout each register their own listener, and
     * all of them run.
     */
    private fun whenLaidOut(block: (Int, Int) -> Unit) {
        if (binding.autoAnimBaseLine.height <= 0) {
            binding.autoAnimBaseLine.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (binding.autoAnimBaseLine.height > 0) {
                        block(binding.autoAnimBaseLine.width, binding.autoAnimBaseLine.height)
                        binding.autoAnimBaseLine.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        } else {
            block(binding.autoAnimBaseLine.width, binding.autoAnimBaseLine.height)
        }
    }

    /**
     * Shows each tip in turn and waits 1700 ms between them, but not after the last one, which
     * stays on screen. With the four tips from buildReplyingTips, the last appears after 3 × 1700
     * = 5100 ms.
     */
    fun startTipsAnim() {
        tipsJob = Data.scope().launch {
            for ((index, value) in replyingAnimTips.withIndex()) {
                binding.tvState.text = value
                if (index < replyingAnimTips.lastIndex) {
                    delay(1700)
                }
            }
        }
    }

    /**
     * Hides before pausing, so the current frame is not left visible.
     */
    fun stopMagnifier() {
        binding.animMagnifier.isVisible = false
        binding.animMagnifier.pauseAnimation()
    }

    private fun cancelTipsAnim() {
        tipsJob?.cancel()
        tipsJob = null
    }

    /**
     * Runs only after the persona request succeeds. It switches to the replying state (tags and
     * tips), then sends chatView's current app name, stage id and social stage id, each replaced
     * by an empty string when chatView or the value is null.
     */
    private fun requestReply() {
        setState(2)
        replyLoading = true
        replyJob = Data.scope().launch {
            flow {
                emit(
                    apiService().getAutoHeartReply(
                        ChatCompletionsHelper.getAutoHeartTextMessage(
                            chatView?.currentAppName ?: "",
                            false,
                            chatView?.currentStageId ?: "",
                            chatView?.selectSocialStageId ?: "",
                            null
                        )
                    )
                )
            }.catch {
                // On failure the tips stop, the idle state is shown and chatView gets a null
                // result; reset then hides the whole panel.
                it.printStackTrace()
                replyLoading = false
                cancelTipsAnim()
                setState(0)
                chatView?.whenAutoChatResDone(nickname ?: "", null)
                reset()
            }.collect {
                replyLoading = false
                // reset sets replyJob to null, so a reply delivered after reset is dropped here
                // instead of being shown.
                if (replyJob == null) return@collect
                onReplyReceived()
                SelectToSpeakService.s(it.data.persona_key)
                // The reply items and style options go to chatView, and reset then hides this
                // panel and stops the tips.
                chatView?.showReplyResult(it.data.items, it.data.style_options)
                reset()
            }
        }
    }

    /**
     * Sends miniPersonasParams, which is built from nickname and tags when the flow runs.
     */
    private fun startProfileRequest() {
        profileLoading = true
        profileJob = Data.scope().launch {
            flow {
                emit(
                    apiService().createMiniPersonas(miniPersonasParams)
                )
            }.catch {
                // A failed persona request skips the reply request entirely and ends in idle plus
                // reset.
                it.printStackTrace()
                profileLoading = false
                setState(0)
                chatView?.whenAutoChatResDone(nickname, null)
                reset()
            }.collect {
                profileLoading = false
                // reset sets profileJob to null, so a late persona result does not start the reply
                // request.
                if (profileJob == null) return@collect
                SelectToSpeakService.s(it.data.persona_key)
                // persona must be set before requestReply, because the replying state builds its
                // tags from tagsData, which reads this field.
                persona = it.data
                chatView?.onPersonaCreated(nickname ?: "", it.data)
                persistPersona(it.data)
                requestReply()
            }
        }
    }

    /**
     * An empty name gives a generic sentence. Otherwise the name is inserted, and the colour span
     * covers its first occurrence in the text.
     */
    private fun buildProfileTip(userName: String): SpannableString {
        return if (userName.isEmpty()) {
            SpannableString("正在解读对方的社交偏好")
        } else {
            SpannableString("正在解读${userName}的社交偏好").apply {
                val start = indexOf(userName)
                val end = start + userName.length
                setSpan(
                    ForegroundColorSpan("#5e75f9".toColorInt()),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Scales a margin by the receiver height relative to 190.dp but never shrinks it. At a height
     * of 380.dp the scale is 2, so 40.dp becomes 80.dp. At any height up to 190.dp the margin is
     * returned unchanged. The result is truncated to an Int.
     */
    private fun Int.scaleMargin(margin: Int): Int {
        val scale = this.toFloat() / 190.dp
        return if (scale > 1) {
            (margin.toFloat() * scale).toInt()
        } else {
            margin
        }
    }

    /**
     * Formats the string resource with the name, then colours the first occurrence of the name in
     * the formatted text.
     */
    private fun buildCollectTip(userName: String): SpannableString {
        val text = String.format(
            getResString(R.string.auto_collect_chat_tips),
            userName
        )
        return SpannableString(text).apply {
            val start = text.indexOf(userName)
            val end = start + userName.length
            setSpan(
                ForegroundColorSpan("#5e75f9".toColorInt()),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun buildCompetitorTip(userName: String) =
        SpannableString("别急，在等一下，帮你打败99%的竞争者…")

    /**
     * Same pattern as buildProfileTip: generic text for an empty name, otherwise the name is
     * inserted and coloured.
     */
    private fun buildAnalyzingTip(userName: String) =
        if (userName.isEmpty()) {
            SpannableString("正在解析对方的语义与情绪...")
        } else {
            SpannableString("正在解析${userName}的语义与情绪...").apply {
                val start = indexOf(userName)
                val end = start + userName.length
                setSpan(
                    ForegroundColorSpan("#5e75f9".toColorInt()),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

    /**
     * Same pattern again: an empty name gives the generic line, otherwise the inserted name is
     * coloured.
     */
    private fun buildSentenceTip(userName: String) =
        if (userName.isEmpty()) {
            SpannableString("正在构思最打动对方的语句...")
        } else {
            SpannableString("正在构思最打动${userName}的语句...").apply {
                val start = indexOf(userName)
                val end = start + userName.length
                setSpan(
                    ForegroundColorSpan("#5e75f9".toColorInt()),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

    private fun buildMatchTip(userName: String) =
        SpannableString("正在匹配关系模型，检索最佳沟通策略...")

    /**
     * Recomputed on every read. It holds the nickname (empty if null) and one "text"
     * ContentListBean per tag, in order; null tags give an empty list.
     */
    private val miniPersonasParams: MiniPersonasParams
        get() = MiniPersonasParams(
            nickname ?: "",
            ArrayList<ContentListBean>().apply {
                tags?.forEach {
                    add(ContentListBean("text", it))
                }
            }
        )

    /**
     * Hides the panel and the tags, cancels the animator and all three jobs, and nulls the job
     * fields that the collectors check. It changes neither currentState nor the magnifier or
     * centre animation, so the next start sets them again.
     */
    fun reset() {
        isVisible = false
        hideTags()
        animator?.cancel()
        profileJob?.cancel()
        profileJob = null
        tipsJob?.cancel()
        tipsJob = null
        replyJob?.cancel()
        replyJob = null
        profileLoading = false
        replyLoading = false
    }

    private fun hideTags() {
        binding.tag1.isVisible = false
        binding.tag2.isVisible = false
        binding.tag3.isVisible = false
        binding.tag4.isVisible = false
        binding.tag5.isVisible = false
        binding.tag6.isVisible = false
    }

    /**
     * Clears the list first, so entering the replying state again does not append duplicates. The
     * order of adds is the display order in startTipsAnim.
     */
    private fun buildReplyingTips() {
        replyingAnimTips.clear()
        replyingAnimTips.add(buildAnalyzingTip(nickname ?: ""))
        replyingAnimTips.add(buildMatchTip(nickname ?: ""))
        replyingAnimTips.add(buildSentenceTip(nickname ?: ""))
        replyingAnimTips.add(buildCompetitorTip(nickname ?: ""))
    }

    /**
     * Collects labels from persona in a fixed order: tags, interests, zodiac, occupation,
     * location, intimacy (with a fixed prefix) and personality. Single fields are skipped when
     * null or empty, while list entries are added without a check. The result is empty when
     * persona is null, and showTags uses at most the first six.
     */
    val tagsData: List<String>
        get() {
            val list = ArrayList<String>()
            persona?.tags?.let { list.addAll(it) }
            persona?.interests?.let { list.addAll(it) }
            persona?.zodiac?.let {
                if (it.isNotEmpty())

                    list.add(it)
            }
            persona?.occupation?.let {
                if (it.isNotEmpty()) list.add(it)
            }
            persona?.location?.let {
                if (it.isNotEmpty()) list.add(it)
            }
            persona?.intimacy?.let {
                if (it.isNotEmpty()) list.add("亲密度:$it")
            }
            persona?.personality?.let {
                if (it.isNotEmpty()) list.add(it)
            }
            return list
        }

    /**
     * Loading state: profile tip, spinner-style top indicator, magnifier and the robot animation.
     */
    private fun showLoadingState() {
        binding.tvState.text = buildProfileTip(nickname ?: "")
        binding.topStateLoading.isVisible = true
        binding.topStateIdleIcon.isVisible = false
        playMagnifier()
        playCenterAnim("anim_auto_chat_tag_robot")
    }

    /**
     * Idle state: collect tip, idle icon and the robot animation; the magnifier is stopped.
     */
    private fun showIdleState() {
        binding.tvState.text = buildCollectTip(nickname ?: "")
        binding.topStateLoading.isVisible = false
        binding.topStateIdleIcon.isVisible = true
        stopMagnifier()
        playCenterAnim("anim_auto_chat_tag_robot")
    }

    /**
     * Tags are shown before the tips start, so the tag pop-in and the first tip appear together.
     * The tips job later overwrites tvState.
     */
    private fun showReplyingState() {
        val tagsData = tagsData
        showTags(tagsData)
        buildReplyingTips()
        startTipsAnim()
        binding.topStateLoading.isVisible = true
        binding.topStateIdleIcon.isVisible = false
    }

    /**
     * Chooses one branch by count: 6 or more fills six tag views and ignores the rest, while 5, 4,
     * 3 and 2 fill that many. Fewer than 2 shows no tags. Every label gets a "# " prefix and a
     * colour by its position; for example, 3 labels fill tag1 to tag3 with three colours and call
     * layoutThreeTags.
     */
    fun showTags(tags: List<String>) {
        hideTags()
        when {
            tags.size >= 6 -> {
                binding.tag1.text = "# ${tags[0]}"
                binding.tag1.setTextColor("#1890EC".toColorInt())
                binding.tag1.isVisible = true
                binding.tag2.text = "# ${tags[1]}"
                binding.tag2.setTextColor("#FF5694".toColorInt())
                binding.tag2.isVisible = true
                binding.tag3.text = "# ${tags[2]}"
                binding.tag3.setTextColor("#4D49D9".toColorInt())
                binding.tag3.isVisible = true
                binding.tag4.text = "# ${tags[3]}"
                binding.tag4.setTextColor("#4D49D9".toColorInt())
                binding.tag4.isVisible = true
                binding.tag5.text = "# ${tags[4]}"
                binding.tag5.setTextColor("#00A0A4".toColorInt())
                binding.tag5.isVisible = true
                binding.tag6.text = "# ${tags[5]}"
                binding.tag6.setTextColor("#00A0A4".toColorInt())
                binding.tag6.isVisible = true
                layoutSizeTags()
            }
            tags.size >= 5 -> {
                binding.tag1.text = "# ${tags[0]}"
                binding.tag1.setTextColor("#1890EC".toColorInt())
                binding.tag1.isVisible = true
                binding.tag2.text = "# ${tags[1]}"
                binding.tag2.setTextColor("#FF5694".toColorInt())
                binding.tag2.isVisible = true
                binding.tag3.text = "# ${tags[2]}"
                binding.tag3.setTextColor("#4D49D9".toColorInt())
                binding.tag3.isVisible = true
                binding.tag4.text = "# ${tags[3]}"
                binding.tag4.setTextColor("#00A0A4".toColorInt())
                binding.tag4.isVisible = true
                binding.tag5.text = "# ${tags[4]}"
                binding.tag5.setTextColor("#00A0A4".toColorInt())
                binding.tag5.isVisible = true
                layoutFiveTags()
            }
            tags.size >= 4 -> {
                binding.tag1.text = "# ${tags[0]}"
                binding.tag1.setTextColor("#1890EC".toColorInt())
                binding.tag1.isVisible = true
                binding.tag2.text = "# ${tags[1]}"
                binding.tag2.setTextColor("#FF5694".toColorInt())
                binding.tag2.isVisible = true
                binding.tag3.text = "# ${tags[2]}"
                binding.tag3.setTextColor("#4D49D9".toColorInt())
                binding.tag3.isVisible = true
                binding.tag4.text = "# ${tags[3]}"
                binding.tag4.setTextColor("#00A0A4".toColorInt())
                binding.tag4.isVisible = true
                layoutFourTags()
            }
            tags.size >= 3 -> {
                binding.tag1.text = "# ${tags[0]}"
                binding.tag1.setTextColor("#1890EC".toColorInt())
                binding.tag1.isVisible = true
                binding.tag2.text = "# ${tags[1]}"
                binding.tag2.setTextColor("#FF5694".toColorInt())
                binding.tag2.isVisible = true
                binding.tag3.text = "# ${tags[2]}"
                binding.tag3.setTextColor("#00A0A4".toColorInt())
                binding.tag3.isVisible = true
                layoutThreeTags()
            }
            tags.size >= 2 -> {
                binding.tag1.text = "# ${tags[0]}"
                binding.tag1.setTextColor("#1890EC".toColorInt())
                binding.tag1.isVisible = true
                binding.tag2.text = "# ${tags[1]}"
                binding.tag2.setTextColor("#FF5694".toColorInt())
                binding.tag2.isVisible = true
                layoutTwoTags()
            }
        }
        // With at least two tags the magnifier and the tag robot play. Otherwise the magnifier
        // stops and the default robot animation plays.
        if (tags.size >= 2) {
            playMagnifier()
            playCenterAnim("anim_auto_chat_tag_robot")
        } else {
            stopMagnifier()
            playCenterAnim("anim_auto_chat_tag_robot_default")
        }
    }

    /**
     * Scales and fades the given tags from 0 to 1 over 500 ms. The start listener zeroes them
     * first so they do not flash at full size. A cancel, whether from a new call or from reset,
     * snaps them to fully visible, so no tag is left half-shown.
     */
    private fun animateTagsIn(list: List<TextView>) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                // A non-Float value skips that frame.
                val value = it.animatedValue as? Float ?: return@addUpdateListener
                list.forEach { view ->
                    view.scaleX = value
                    view.scaleY = value
                    view.alpha = value
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    list.forEach { view ->
                        view.scaleX = 0.0f
                        view.scaleY = 0.0f
                        view.alpha = 0.0f
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    list.forEach { view ->
                        view.scaleX = 1.0f
                        view.scaleY = 1.0f
                        view.alpha = 1.0f
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    /**
     * Converts the persona and inserts it on the IO dispatcher in a job that reset does not hold,
     * so reset does not cancel the write. A null persona does nothing.
     */
    private fun persistPersona(persona: Persona?) {
        if (persona != null) {
            Data.scope().launch {
                withContext(Dispatchers.IO) {
                    val profile = persona.toChatUserProfile()
                    DataBaseKT.getInstance().chatUserProfileDao().insert(profile)
                }
            }
        }
    }

    /**
     * animFolder must contain data.json and an images subfolder. The image folder is set before
     * the animation file is loaded.
     */
    fun playCenterAnim(
        animFolder: String,
        animScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE
    ) {
        binding.animCenterRobot.isVisible = true
        binding.animCenterRobot.scaleType = animScaleType
        binding.animCenterRobot.setImageAssetsFolder("$animFolder/images")
        binding.animCenterRobot.setAnimation("$animFolder/data.json")
        binding.animCenterRobot.playAnimation()
    }

    companion object
}
