/*
 * Shows a keyboard panel that turns the text on the clipboard into a reply in a chosen persona and
 * streams that reply into the host input. attachInput reads the clipboard and then rereads it on
 * every clip change, storing the text in pastedText. Tapping a persona calls startReply, which
 * opens a KeyboardSseClient whose callbacks all carry a request number. handleSseEvent and
 * handleBusinessCode act only while generating is true and that number still equals requestSeq, so
 * late callbacks from a replaced client are dropped. Timing fields set at start feed the
 * first-token and success reports, and the send report compares the host text with the last
 * finished reply.
 */
package com.pridador.smartkeyboard.ui.view.keyboard

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ViewKeyboardReplyBinding
import com.pridador.smartkeyboard.entity.KeyboardSseEvent
import com.pridador.smartkeyboard.entity.KeyboardV3ReplyParams
import com.pridador.smartkeyboard.entity.ReplyScenesUsedItem
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.net.KeyboardSseClient
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.ui.view.shadow.ShadowConfig
import com.pridador.smartkeyboard.utils.ReplyScenesUsedData
import com.pridador.smartkeyboard.utils.clipboardManager
import com.pridador.smartkeyboard.utils.isDarkMode
import com.tools.base.ext.dp
import java.util.Locale

class KeyboardReplyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ViewKeyboardReplyBinding
    /**
     * Trimmed clipboard text sent as the reply content; when it is empty, startReply shows the
     * paste-first toast and stops.
     */
    private var pastedText: String = ""
    private var inputView: InputView? = null

    /**
     * Records whether clipChangedListener is registered, so that adding and removing it each
     * happen only once per opening.
     */
    private var clipboardListening = false
    private val clipboardManager: ClipboardManager by lazy(LazyThreadSafetyMode.NONE) {
        context.clipboardManager()
    }
    /**
     * Each primary clip change rereads the clipboard, which either replaces the pasted text or
     * clears the paste area.
     */
    private val clipChangedListener = ClipboardManager.OnPrimaryClipChangedListener {
        readClipboard()
    }

    /**
     * The first callback starts a reply for a tapped persona, and the second sends a view report
     * each time an item is bound.
     */
    private val personaAdapter = ReplyPersonaAdapter(
        { item, position -> onPersonaSelected(item, position) },
        { item -> onPersonaLabelBound(item) }
    )
    /**
     * Keys of personas already reported as viewed; it is cleared in attachInput, so each label is
     * reported at most once per opening.
     */
    private val reportedLabelKeys = mutableSetOf<String>()

    private var sseClient: KeyboardSseClient? = null
    private var generating = false
    /**
     * Grows by one for each started reply; a callback whose captured number differs from it
     * belongs to an older request.
     */
    private var requestSeq = 0L
    /**
     * Collects the delta text of the current reply; while it is empty, the next non-empty delta
     * counts as the first chunk.
     */
    private val replyBuffer = StringBuilder()

    init {
        inflate(context, R.layout.view_keyboard_reply, this)
        binding = ViewKeyboardReplyBinding.bind(this)

        clipChildren = false
        clipToPadding = false
        binding.rvPersona.adapter = personaAdapter
        // With no item animator, selection changes redraw the grid without animations.
        binding.rvPersona.itemAnimator = null

        setupPrimaryShadows()
        setupSecondaryShadows()
        bindClickListeners()
    }

    private fun onPersonaSelected(item: ReplyScenesUsedItem, position: Int) {
        startReply(item, position)
    }

    private fun onPersonaLabelBound(item: ReplyScenesUsedItem) {
        reportLabelView(item)
    }

    private fun onSseEvent(requestToken: Long, event: KeyboardSseEvent) {
        handleSseEvent(requestToken, event)
    }

    /**
     * A transport error or a normal stream end both just end the request, and only if it is still
     * the latest one.
     */
    private fun onSseError(requestToken: Long, e: Throwable) {
        cancelRequest(requestToken)
    }

    private fun onSseComplete(requestToken: Long) {
        cancelRequest(requestToken)
    }

    private fun onSseBusinessError(requestToken: Long, code: Int, businessCode: Int?) {
        handleBusinessCode(requestToken, businessCode)
    }

    /**
     * Returns without effect while a reply is running, for a negative position, for an empty paste
     * (after a toast), for a missing persona id, or when the input view blocks generation;
     * otherwise it resets timing, buffer and final text, selects the persona and starts the
     * request.
     */
    fun startReply(item: ReplyScenesUsedItem, position: Int) {
        if (generating) return
        if (position < 0) return

        val content = pastedText.trim()
        if (content.isEmpty()) {
            inputView?.showToast(context.getString(R.string.toast_paste_first))
            return
        }
        // Built-in scenes are sent as type "system" and custom ones as "custom"; a null id becomes
        // empty, which stops the request below.
        val (personaType, personaId) = when (item) {
            is ReplyScenesUsedItem.Scene -> "system" to (item.data.id ?: "")
            is ReplyScenesUsedItem.Custom -> "custom" to (item.data.id ?: "")
        }
        if (personaId.isEmpty()) return
        if (inputView?.shouldBlockGenerate() == true) return

        ReportManager.reportEvent("click_keyboard_reply", item.buildPersonaReportParams())

        generating = true
        replyBuffer.setLength(0)
        generateStartMillis = SystemClock.elapsedRealtime()
        firstTokenReported = false
        finalReplyText = ""
        personaAdapter.setSelected(position)

        val paramsJson = GsonUtils.toJson(
            KeyboardV3ReplyParams(content, personaType, personaId)
        )

        // The number is captured by every callback; for example, if requestSeq is 4, this request
        // becomes 5 and any later callback tagged 4 is ignored.
        val myRequestId = requestSeq + 1L
        requestSeq = myRequestId

        sseClient = KeyboardSseClient(
            "/v3/keyboard/generate/reply",
            { onSseEvent(myRequestId, it) },
            { onSseError(myRequestId, it) },
            { onSseComplete(myRequestId) },
            { code, businessCode -> onSseBusinessError(myRequestId, code, businessCode) }
        ).also { it.start(paramsJson) }
    }

    /**
     * On delta it appends the text and commits it to the host along with a first-chunk flag. On
     * done it stores the final text, reports success and ends the request. On error it ends the
     * request. Any other event name is ignored.
     */
    fun handleSseEvent(requestToken: Long, event: KeyboardSseEvent) {
        if (!isCurrentRequest(requestToken)) return
        when (event.event) {
            "delta" -> {
                val text = event.content ?: return
                // Example: with an empty buffer, "Hi" gives true and a following " there" gives
                // false; an empty delta never counts as first.
                val isFirstChunk = replyBuffer.isEmpty() && text.isNotEmpty()
                // First-token time is reported once per request, on the first non-empty delta.
                if (text.isNotEmpty() && !firstTokenReported) {
                    firstTokenReported = true
                    ReportManager.reportEvent(
                        "other_reply_first_token",
                        mapOf("first_token_duration" to elapsedSinceStart())
                    )
                }
                replyBuffer.append(text)
                inputView?.commitGeneratedText(text, isFirstChunk)
            }
            "done" -> {
                // Kept after the request ends, so that sendReply can tell whether the user edited
                // the reply.
                finalReplyText = replyBuffer.toString()
                ReportManager.reportEvent(
                    "other_reply_generate_success",
                    mapOf(
                        "generate_duration" to elapsedSinceStart(),
                        "generate_text" to finalReplyText
                    )
                )
                cancelRequest(requestToken)
            }
            "error" -> {
                cancelRequest(requestToken)
            }
        }
    }

    /**
     * Runs the gift-used-up handling and its toast only for the code named in the comment below;
     * every other code just ends the current request.
     */
    fun handleBusinessCode(requestToken: Long, businessCode: Int?) {
        if (!isCurrentRequest(requestToken)) return
        // 43070：赠送次数已用完
        if (businessCode == 43070) {
            inputView?.handleGiftUsedUp()
            inputView?.showToast(context.getString(R.string.keyboard_sayhi_gift_used_up))
        }
        cancelRequest(requestToken)
    }

    /** 关闭面板时清理：取消 SSE + 剪贴板监听 + 隐藏视图。 */
    fun resetAndHide() {
        cancelRequest()
        stopClipboardListening()
        hide()
    }

    /**
     * Milliseconds since startReply on the monotonic clock, clamped at zero.
     */
    fun elapsedSinceStart(): Long =
        (SystemClock.elapsedRealtime() - generateStartMillis).coerceAtLeast(0)

    /**
     * True only while a reply is running and the token is the latest one issued.
     */
    fun isCurrentRequest(requestToken: Long): Boolean =
        generating && requestToken == requestSeq

    /**
     * The default token is the latest one, so a call without arguments always stops the current
     * request; an older token does nothing, which stops a stale client from clearing a newer
     * request's state.
     */
    fun cancelRequest(requestToken: Long = requestSeq) {
        if (requestToken != requestSeq) return
        generating = false
        sseClient?.cancel()
        sseClient = null
        personaAdapter.clearSelection()
    }

    private fun hide() {
        visibility = View.GONE
    }

    /**
     * Clears label reports, optionally reports the click, rebuilds the persona grid, empties the
     * paste area, shows the view and starts clipboard listening, which also reads the current
     * clip.
     */
    fun attachInput(inputView: InputView, reportClickEvent: Boolean) {
        this.inputView = inputView
        reportedLabelKeys.clear()
        if (reportClickEvent) {
            ReportManager.report("click_keyboard_reply")
        }
        refreshPersonas()
        resetPasteState()
        visibility = View.VISIBLE
        startClipboardListening()
    }

    fun startClipboardListening() {
        if (!clipboardListening) {
            clipboardManager.addPrimaryClipChangedListener(clipChangedListener)
            clipboardListening = true
        }
        // Reads once right away, because the listener fires only on later changes.
        readClipboard()
    }

    fun stopClipboardListening() {
        if (!clipboardListening) return
        clipboardManager.removePrimaryClipChangedListener(clipChangedListener)
        clipboardListening = false
    }

    fun readClipboard() {
        val clip = clipboardManager.primaryClip
        // Uses only the first clip item, converted to text and trimmed; a null clip, zero items or
        // blank text all give an empty string.
        val clipText = clip?.takeIf { it.itemCount > 0 }?.getItemAt(0)
            ?.coerceToText(context)
            ?.toString()
            ?.trim()
            .orEmpty()

        if (clipText.isEmpty()) {
            resetPasteState()
            return
        }

        pastedText = clipText
        binding.tvPaste.text = clipText
        binding.pasteHint.isVisible = false
        binding.tvPaste.isVisible = true
    }

    fun refreshPersonas() {
        // Three columns when the default locale language is "zh", otherwise two.
        val spanCount = if (Locale.getDefault().language == "zh") 3 else 2
        binding.rvPersona.layoutManager = GridLayoutManager(context, spanCount)
        personaAdapter.setItems(ReplyScenesUsedData.buildUsedItems())
    }

    /**
     * In reports, built-in scenes are typed "built_in", while startReply sends "system" for the
     * same scenes.
     */
    fun ReplyScenesUsedItem.buildPersonaReportParams(): Map<String, Any> = when (this) {
        is ReplyScenesUsedItem.Scene -> mapOf(
            "persona_name" to (data.name ?: ""),
            "persona_type" to "built_in"
        )
        is ReplyScenesUsedItem.Custom -> mapOf(
            "persona_name" to (data.name ?: ""),
            "persona_type" to "custom"
        )
    }

    fun reportLabelView(item: ReplyScenesUsedItem) {
        // Set.add returns false for a key that is already present, so a repeat view returns early.
        if (!reportedLabelKeys.add(item.key)) return
        ReportManager.reportEvent("keyboard_reply_label_view", item.buildPersonaReportParams())
    }

    fun resetPasteState() {
        pastedText = ""
        binding.tvPaste.text = ""
        binding.tvPaste.isVisible = false
        binding.pasteHint.isVisible = true
    }

    fun setupPrimaryShadows() {
        // True in dark mode, where shadow drawing is turned off; light mode draws the shadows.
        val giveShadow = resources.configuration.isDarkMode()
        val shadowColor = Color.parseColor("#295872FF")
        val shadowRadius = 6f.dp().toFloat()
        val cornerRadius = 12f.dp()

        listOf(binding.shadowPaste, binding.shadowAnalyze).forEach { shadow ->
            shadow.setShadowDrawEnabled(!giveShadow)
            shadow.setShadowAffectsSpacing(false)
            shadow.setCornerRadius(cornerRadius)
            shadow.addShadow(
                ShadowConfig(
                    shadowColor,
                    shadowRadius,
                    0f,
                    0f,
                    0f
                )
            )
        }
    }

    fun setupSecondaryShadows() {
        val shadowColor = Color.parseColor("#59000000")
        val shadowRadius = 1f.dp().toFloat()
        val cornerRadius = 8f.dp()

        listOf(binding.shadowDelete, binding.shadowClear).forEach { shadow ->
            shadow.setShadowAffectsSpacing(false)
            shadow.setCornerRadius(cornerRadius)
            shadow.addShadow(
                ShadowConfig(
                    shadowColor,
                    0f,
                    0f,
                    0f,
                    shadowRadius
                )
            )
        }
    }

    /**
     * Stops any running request and the clipboard listener when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        cancelRequest()
        stopClipboardListening()
        super.onDetachedFromWindow()
    }

    private fun bindClickListeners() {
        binding.btnAnalyze.setOnClickListener { onAnalyzeClicked(it) }
        binding.btnDelete.setOnClickListener { onDeleteClicked(it) }
        binding.btnClear.setOnClickListener { onClearClicked(it) }
        binding.btnSend.setOnClickListener { onSendClicked(it) }
    }

    private fun onAnalyzeClicked(view: View) {
        ReportManager.report("click_chat_analysis")
        inputView?.showChatAnalysis()
    }

    private fun onDeleteClicked(view: View) {
        // Sends a single key-down delete event to the host input.
        inputView?.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
    }

    private fun onClearClicked(view: View) {
        // Commits empty text flagged as a first chunk, the same call that a new reply's first
        // delta makes.
        inputView?.commitGeneratedText("", true)
    }

    /**
     * 发送时的埋点数据 send_text / is_edit 从宿主输入框读取，
     * 而非暂存的 SSE 生成结果。
     */
    private fun onSendClicked(view: View) {
        sendReply()
    }

    /**
     * These initializers run after the init block, so init must not read these fields; they are
     * set in startReply before any use.
     */
    private var generateStartMillis = 0L
    private var firstTokenReported = false
    private var finalReplyText = ""

    fun sendReply() {
        // The text is empty when there is no input view. is_edit is true when the host text
        // differs from the last finished reply, including when no reply has finished.
        val sendText = inputView?.getHostInputContent().orEmpty()
        ReportManager.reportEvent(
            "other_reply_send",
            mapOf(
                "send_text" to sendText,
                "is_edit" to (sendText != finalReplyText)
            )
        )
        inputView?.performSend()
    }
}
