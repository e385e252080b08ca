package com.pridador.smartkeyboard.ui.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridador.smartkeyboard.databinding.KeyboardCandidatesAskAiContainerBinding
import com.pridador.smartkeyboard.entity.AiGenerationRequestParamsBean
import com.pridador.smartkeyboard.entity.AiGenerationResult
import com.pridador.smartkeyboard.net.AskAiGenerationClient
import com.pridador.smartkeyboard.utils.Data
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * AI 功能容器视图
 */
class CandidatesAskAiContainerView : ConstraintLayout {

    protected constructor() : super(null, null) {

    }

    // View Binding
    lateinit var binding: KeyboardCandidatesAskAiContainerBinding


    // 重置到菜单状态
    private fun resetToMenu() {
        // Hides both result panels and the loading indicator, and shows the menu and the fail
        // view.
        binding.askAiAskResult.visibility = View.GONE
        binding.askAiPolishResult.visibility = View.GONE
        binding.menuContainer.visibility = View.VISIBLE
        binding.failView.visibility = View.VISIBLE
        binding.loading.visibility = View.GONE
        binding.loading.cancelAnimation()
    }

    // 获取AI生成客户端实例
    private val aiGenerationClient: AskAiGenerationClient? = null

    private fun doAiGeneration(
        params: AiGenerationRequestParamsBean,
        content: String
    ) {
        // The generation work is launched on the shared scope, not on the caller's thread.
        Data.getScope().launch {
            // 客户端为空时在此处抛出空指针异常
            aiGenerationClient!!
        }
    }

    private fun doAiGenerationError(
        t: FlowCollector<AiGenerationResult>,
        e: Throwable
    ) {
        // 请求失败
        e.printStackTrace()

        // Any request error is printed and then returns the container to the menu state, with the
        // fail view visible.
        resetToMenu()
    }
}
