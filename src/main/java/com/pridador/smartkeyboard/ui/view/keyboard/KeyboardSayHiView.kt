/*
 * Shows a say-hi panel that streams a generated opening line for a chosen corpus item into the
 * host input. attachInput refreshes the corpus data, fills the grid and shows the view. Tapping an
 * item calls startGenerate, which opens a KeyboardSseClient whose event, error, completion and
 * business-error callbacks can all end in cancelRequest. Requests carry no number, so the
 * generating flag alone decides whether a new one may start. The streamed text stays in
 * replyBuffer so that the send report can tell whether the host text was edited.
 */
package com.pridador.smartkeyboard.ui.view.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ViewKeyboardSayhiBinding
import com.pridador.smartkeyboard.entity.KeyboardSseEvent
import com.pridador.smartkeyboard.entity.KeyboardV3SayHiItem
import com.pridador.smartkeyboard.entity.KeyboardV3SayHiParams
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.net.KeyboardSseClient
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.utils.SayHiCorpusData
import java.util.Locale

class KeyboardSayHiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ViewKeyboardSayhiBinding
    private var inputView: InputView? = null

    private val sayHiAdapter = SayHiAdapter { item, position ->
        onCorpusSelected(item, position)
    }
    private var sseClient: KeyboardSseClient? = null
    /**
     * True from startGenerate until cancelRequest; while it is true, further taps are ignored.
     */
    private var generating = false

    /**
     * Holds the streamed opening; it is emptied at each start and in attachInput, and compared
     * with the host text when sending.
     */
    private val replyBuffer = StringBuilder()

    init {
        inflate(context, R.layout.view_keyboard_sayhi, this)
        binding = ViewKeyboardSayhiBinding.bind(this)

        binding.rvSayhi.adapter = sayHiAdapter
        binding.rvSayhi.itemAnimator = null

        binding.btnClose.setOnClickListener { onCloseClicked(it) }
        binding.btnClear.setOnClickListener { onClearClicked(it) }
        binding.btnSend.setOnClickListener { onSendClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        inputView?.closePanel()
    }

    private fun onClearClicked(view: View) {
        inputView?.commitGeneratedText("", true)
    }

    private fun onSendClicked(view: View) {
        sendHostInput()
    }

    private fun onCorpusSelected(item: KeyboardV3SayHiItem, position: Int) {
        startGenerate(item, position)
    }

    private fun onSseEvent(event: KeyboardSseEvent) {
        handleSseEvent(event)
    }

    private fun onSseError(e: Throwable) {
        cancelRequest()
    }

    /**
     * Ends the request on completion only if a done or error event has not already ended it.
     */
    private fun onSseComplete() {
        if (generating) {
            cancelRequest()
        }
    }

    private fun onSseBusinessError(code: Int, businessCode: Int?) {
        handleBusinessCode(businessCode)
    }

    fun startGenerate(item: KeyboardV3SayHiItem, position: Int) {
        // Ignored while generating, for a negative position, for an item without corpus_id, or
        // when the input view blocks generation.
        if (generating || position < 0) return
        val corpusId = item.corpus_id ?: return
        if (inputView?.shouldBlockGenerate() == true) return

        ReportManager.reportEvent(
            "click_say_hi_opening",
            mapOf("opening_name" to (item.name ?: ""))
        )

        generating = true
        replyBuffer.setLength(0)
        sayHiAdapter.setSelected(position)

        // Only the corpus id is sent; the item name is used only for the click report.
        val paramsJson = GsonUtils.toJson(KeyboardV3SayHiParams(corpusId))

        sseClient = KeyboardSseClient(
            "/v3/keyboard/generate/sayhi",
            { onSseEvent(it) },
            { onSseError(it) },
            { onSseComplete() },
            { code, businessCode -> onSseBusinessError(code, businessCode) }
        ).also { it.start(paramsJson) }
    }

    fun handleSseEvent(event: KeyboardSseEvent) {
        when (event.event) {
            "delta" -> {
                val text = event.content ?: return
                // True only for the first non-empty delta after a start; for example, "Hey" then "
                // there" gives true, then false.
                val isFirstChunk = replyBuffer.isEmpty() && text.isNotEmpty()
                replyBuffer.append(text)
                inputView?.commitGeneratedText(text, isFirstChunk)
            }
            "done" -> cancelRequest()
            "error" -> cancelRequest()
        }
    }

    fun handleBusinessCode(businessCode: Int?) {
        // 43070：赠送次数已用完
        if (businessCode == 43070) {
            inputView?.handleGiftUsedUp()
            inputView?.showToast(context.getString(R.string.keyboard_sayhi_gift_used_up))
        }
        cancelRequest()
    }

    /**
     * Clears the flag, cancels and drops the client, and unselects the item; when there is no
     * client, calling it again only repeats these resets.
     */
    fun cancelRequest() {
        generating = false
        sseClient?.cancel()
        sseClient = null
        sayHiAdapter.clearSelection()
    }

    fun resetAndHide() {
        cancelRequest()
        hide()
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * 打开打招呼面板并展示语料列表。
     */
    fun attachInput(inputView: InputView) {
        this.inputView = inputView
        // Cleared so that an earlier opening does not count as unedited text in the next send
        // report.
        replyBuffer.setLength(0)
        ReportManager.report("click_say_hi")

        // The refresh runs before getItems is read for the grid below.
        SayHiCorpusData.refresh()

        // Three columns when the default locale language is "zh", otherwise two.
        val spanCount = if (Locale.getDefault().language == "zh") 3 else 2
        binding.rvSayhi.layoutManager = GridLayoutManager(context, spanCount)
        sayHiAdapter.setItems(SayHiCorpusData.getItems())
        visibility = View.VISIBLE
    }

    /**
     * 发送时的埋点数据 send_text / is_edit 从宿主输入框读取，
     * 而非暂存的 SSE 生成结果。
     */
    private fun sendHostInput() {
        // is_edit is true when the host text differs from the streamed opening, which holds only a
        // partial text if the stream ended early.
        val sendText = inputView?.getHostInputContent().orEmpty()
        ReportManager.reportEvent(
            "other_say_hi_send",
            mapOf(
                "send_text" to sendText,
                "is_edit" to (sendText != replyBuffer.toString())
            )
        )
        inputView?.performSend()
    }
}
