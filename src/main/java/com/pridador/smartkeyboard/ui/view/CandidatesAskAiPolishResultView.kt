/*
 * Shows AI polish results inside the keyboard, switching one panel between loading, failure and
 * result states. showPolish seeds the panel with the field's text, the owning InputView and a
 * first result. A style option tap, the refresh button or the retry button builds a new polish
 * request that runs through doPolishRequest and launchPolishRequest, where a newer request cancels
 * the one before it. A successful response counts one free-trial use and refills both lists
 * through lazily created adapters. Tapping a polished item commits its text to the InputView.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.OptimizeAdapter
import com.pridador.smartkeyboard.adapter.PolishAdapter
import com.pridador.smartkeyboard.databinding.KeyboardCandidatesAskAiPolishResultBinding
import com.pridador.smartkeyboard.entity.ChatAction
import com.pridador.smartkeyboard.entity.ChatCompletionsHelper
import com.pridador.smartkeyboard.entity.ChatCompletionsParams
import com.pridador.smartkeyboard.entity.ChatResultBean
import com.pridador.smartkeyboard.entity.Item
import com.pridador.smartkeyboard.entity.StyleOption
import com.pridador.smartkeyboard.net.ApiResponse
import com.pridador.smartkeyboard.net.getApiService
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.checkFreeTrial
import com.pridador.smartkeyboard.utils.incrementFreeTrialCount
import com.tools.base.ext.dpToPx
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class CandidatesAskAiPolishResultView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    var binding: KeyboardCandidatesAskAiPolishResultBinding

    /**
     * Holds only the latest request's coroutine, so launchPolishRequest can cancel an older
     * request before starting a newer one.
     */
    private var requestJob: Job? = null

    private var polishAdapter: PolishAdapter? = null
    private var optimizeAdapter: OptimizeAdapter? = null
    /**
     * Set by showPolish; while it is null, polishWithStyle and polishWithDefaultStyle return
     * without sending anything.
     */
    private var inputText: String? = null
    /**
     * Set by showPolish; while it is null, picks are not committed, the refresh prompt is not
     * shown and option padding is left unchanged.
     */
    private var inputView: InputView? = null

    init {
        inflate(context, R.layout.keyboard_candidates_ask_ai_polish_result, this)
        binding = KeyboardCandidatesAskAiPolishResultBinding.bind(this)
        setupListeners()
    }

    private fun setupListeners() {
        ClickUtils.applySingleDebouncing(binding.ivKeyboard) {
        }
        // Resends the last request with the same params; before any request polishParams is null,
        // so a tap does nothing.
        ClickUtils.applySingleDebouncing(binding.failTry) {
            polishParams?.let { doPolishRequest(it) }
        }
        ClickUtils.applySingleDebouncing(binding.ivRef) {
            // When the callback gets true, the InputView's prompt is shown instead of polishing
            // again; otherwise the text is polished again without a style.
            checkFreeTrial { ref ->
                if (ref) {
                    inputView?.showPrompt()
                } else {
                    polishWithDefaultStyle()
                }
            }
        }
    }

    private fun showFailure() {
        binding.failView.visibility = VISIBLE
        binding.gpResult.visibility = GONE
        binding.loading.visibility = GONE
        binding.loading.cancelAnimation()
    }

    /**
     * Built on first use and returned again on every later call.
     */
    private fun getOptimizeAdapter(): OptimizeAdapter {
        if (optimizeAdapter == null) {
            optimizeAdapter = OptimizeAdapter(context, object : OptimizeAdapter.OnOptimizeClickListener {
                override fun onOptionClick(bean: StyleOption) {
                    polishWithStyle(bean)
                }
            }, object : OptimizeAdapter.OnOptimizeViewModifyListener {
                override fun onOptimizeViewModify(optimizeView: View) {
                    val width = inputView?.width ?: 0
                    if (width > 0) {
                        // Spread three options across the keyboard width by widening their side padding
                        val separatorWidth = dpToPx(56)
                        // Example at 3x density on a 1080px keyboard: 1080 - 168 = 912, 912 / 3 =
                        // 304, 304 - 159 = 145, 145 / 2 = 72. That is more than 30, so padding 72
                        // is applied; narrower keyboards keep their own padding.
                        val availableWidth = width - separatorWidth
                        val itemWidth = availableWidth / 3
                        val textWidth = itemWidth - dpToPx(53)
                        val padding = textWidth / 2
                        if (padding > dpToPx(10)) {
                            optimizeView.setPadding(padding, optimizeView.paddingTop, padding, optimizeView.paddingBottom)
                        }
                    }
                }
            })
        }
        return optimizeAdapter!!
    }

    private fun getPolishAdapter(): PolishAdapter {
        if (polishAdapter == null) {
            polishAdapter = PolishAdapter(context, object : PolishAdapter.OnPolishClickListener {
                override fun onPolishClick(text: String, pos: Int) {
                    // Commits the chosen text through the InputView, then tells it that the commit
                    // happened.
                    inputView?.commitText(text, true)
                    inputView?.onTextCommitted()
                }
            })
        }
        return polishAdapter!!
    }

    fun doPolishRequest(params: ChatCompletionsParams) {
        showLoading()
        // Saved before launching, so the retry button can resend exactly these params if the
        // request fails.
        polishParams = params
        launchPolishRequest(
            requestFlow = {
                flow {
                    emit(getApiService().chatCompletions(params))
                }
            },
            onSuccess = { res ->
                showResult()
                showStyleOptions(res.data.style_options)
                showItems(res.data.items)
            }
        )
    }

    private var polishParams: ChatCompletionsParams? = null

    fun polishWithStyle(styleOption: StyleOption) {
        val text = inputText ?: return
        doPolishRequest(ChatCompletionsHelper.getTextMessage("", text, ChatAction.polish, null, styleOption))
    }

    fun polishWithDefaultStyle() {
        val text = inputText ?: return
        doPolishRequest(ChatCompletionsHelper.getTextMessage("", text, ChatAction.polish, null))
    }

    fun launchPolishRequest(
        requestFlow: () -> Flow<ApiResponse<ChatResultBean>>,
        onSuccess: suspend (ApiResponse<ChatResultBean>) -> Unit
    ) {
        // Cancelling first keeps at most one polish request from this view running.
        requestJob?.cancel()
        requestJob = Data.appScope().launch {
            // An exception from the request flow switches the panel to the failure state instead
            // of propagating.
            requestFlow().catch {
                showFailure()
            }.collect {
                // 如果当前请求协程失效，不再处理
                if (this@CandidatesAskAiPolishResultView.requestJob != null) {
                    // A trial use is counted only when a response arrives, not when the request
                    // fails.
                    incrementFreeTrialCount()
                    onSuccess(it)
                }
            }
        }
    }

    /** Polish results for [text] (from Ask AI): the field's text and the panel's keyboard are kept for a pick or a refresh. */
    fun showPolish(inputView: InputView?, text: String, data: ChatResultBean) {
        this.inputView = inputView
        inputText = text
        showResult()
        showStyleOptions(data.style_options)
        showItems(data.items)
    }

    fun showItems(items: List<Item>) {
        val polishAdapter = getPolishAdapter()
        // The adapter is attached once; later calls only replace its items.
        if (binding.resultList.adapter == null) {
            binding.resultList.adapter = polishAdapter
        }
        polishAdapter.setItems(items)
    }

    fun showStyleOptions(list: List<StyleOption>) {
        val optimizeAdapter = getOptimizeAdapter()
        if (binding.rvRecommend.adapter == null) {
            binding.rvRecommend.adapter = optimizeAdapter
        }
        // Passes a mutable copy, so the caller's list is not handed to the adapter.
        optimizeAdapter.setOptions(list.toMutableList())
    }

    /**
     * Hides the failure view and the results and starts the loading animation; showResult and
     * showFailure stop the animation again.
     */
    fun showLoading() {
        binding.failView.visibility = GONE
        binding.gpResult.visibility = GONE
        binding.loading.visibility = VISIBLE
        binding.loading.playAnimation()
    }

    fun showResult() {
        binding.failView.visibility = GONE
        binding.gpResult.visibility = VISIBLE
        binding.loading.visibility = GONE
        binding.loading.cancelAnimation()
    }
}
