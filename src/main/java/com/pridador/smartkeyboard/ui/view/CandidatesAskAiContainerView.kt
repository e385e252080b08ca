/*
 * Hosts the keyboard's AI panel. ask wraps the field text in a request, shows a loading animation,
 * and collects the client's flow on the app scope. Each emitted result goes either to the ask
 * result view, which is given the open stream, or to the polish view, which is given the polish
 * data. An error or an unusable result returns to the menu and shows the failure view, whose retry
 * button resends the last request.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.KeyboardCandidatesAskAiContainerBinding
import com.pridador.smartkeyboard.entity.AiGenerationRequestParamsBean
import com.pridador.smartkeyboard.entity.AiGenerationResult
import com.pridador.smartkeyboard.entity.UserMessage
import com.pridador.smartkeyboard.entity.UserMessageContent
import com.pridador.smartkeyboard.net.AskAiGenerationClient
import com.pridador.smartkeyboard.net.baseUrl
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.utils.Data
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * AI 功能容器视图
 */
class CandidatesAskAiContainerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    // View Binding
    var binding: KeyboardCandidatesAskAiContainerBinding
    /**
     * Set by ask; until then the close buttons do nothing and the polish view receives null.
     */
    private var inputView: InputView? = null
    /**
     * The last params and text, kept so the retry button can resend exactly the same request.
     */
    private var lastRequest: Pair<AiGenerationRequestParamsBean, String>? = null

    init {
        inflate(context, R.layout.keyboard_candidates_ask_ai_container, this)
        binding = KeyboardCandidatesAskAiContainerBinding.bind(this)
        binding.ivKeyboard.setOnClickListener { inputView?.closePanel() }
        // The ask result view's close button also closes the whole panel.
        binding.askAiAskResult.binding.ivKeyboard.setOnClickListener { inputView?.closePanel() }
        // Retry does nothing if no request has been made yet.
        binding.failTry.setOnClickListener { lastRequest?.let { (params, content) -> doAiGeneration(params, content) } }
    }

    /** Asks AI about [content], the text in the field: the answer streams in, or polish results show. */
    fun ask(inputView: InputView, content: String) {
        this.inputView = inputView
        visibility = View.VISIBLE
        // The request carries a single text part holding the field content, and null for its first
        // argument.
        doAiGeneration(AiGenerationRequestParamsBean(null, UserMessage(content = listOf(UserMessageContent(text = content)))), content)
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Hides both result views and the failure view so that only the menu and the animation show
     * while waiting.
     */
    private fun showLoading() {
        binding.askAiAskResult.visibility = View.GONE
        binding.askAiPolishResult.visibility = View.GONE
        binding.failView.visibility = View.GONE
        binding.menuContainer.visibility = View.VISIBLE
        binding.loading.visibility = View.VISIBLE
        binding.loading.playAnimation()
    }

    /** An answer: streamed (ask) into the ask view, or polish results into the polish view. */
    private fun showResult(result: AiGenerationResult, content: String) {
        binding.loading.visibility = View.GONE
        binding.loading.cancelAnimation()
        when (result.type) {
            AiGenerationResult.TYPE_ASK -> {
                binding.menuContainer.visibility = View.GONE
                binding.askAiAskResult.visibility = View.VISIBLE
                // An ask result must carry the open response; the ask view reads the stream from
                // it.
                binding.askAiAskResult.renderContent(aiGenerationClient, result.response!!)
            }
            AiGenerationResult.TYPE_POLISH -> {
                // Polish results without data are treated like a failure and go back to the menu.
                val data = result.resultData ?: return resetToMenu()
                binding.menuContainer.visibility = View.GONE
                binding.askAiPolishResult.visibility = View.VISIBLE
                binding.askAiPolishResult.showPolish(inputView, content, data)
            }
            else -> resetToMenu()
        }
    }


    // 重置到菜单状态
    private fun resetToMenu() {
        binding.askAiAskResult.visibility = View.GONE
        binding.askAiPolishResult.visibility = View.GONE
        binding.menuContainer.visibility = View.VISIBLE
        binding.failView.visibility = View.VISIBLE
        binding.loading.visibility = View.GONE
        binding.loading.cancelAnimation()
    }

    // 获取AI生成客户端实例
    private val aiGenerationClient: AskAiGenerationClient? = AskAiGenerationClient(
        baseUrl + "v1/conversations/messages",
        OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(0, TimeUnit.MILLISECONDS).build()
    )

    private fun doAiGeneration(
        params: AiGenerationRequestParamsBean,
        content: String
    ) {
        // Stored before the request starts, so a retry repeats this call even if it fails.
        lastRequest = params to content
        showLoading()
        // Every emitted result goes through showResult, and an exception from the request flow is
        // caught and turned into the failure menu instead of ending the coroutine with an error.
        Data.appScope().launch {
            // 客户端为空时在此处抛出空指针异常
            aiGenerationClient!!.request(params)
                .catch { doAiGenerationError(this, it) }
                .collect { showResult(it, content) }
        }
    }

    /**
     * The collector is not used; nothing is emitted after an error, so the flow simply ends.
     */
    private fun doAiGenerationError(
        t: FlowCollector<AiGenerationResult>,
        e: Throwable
    ) {
        // 请求失败
        e.printStackTrace()

        // Shows the menu with the failure view, which brings up the retry button.
        resetToMenu()
    }
}
