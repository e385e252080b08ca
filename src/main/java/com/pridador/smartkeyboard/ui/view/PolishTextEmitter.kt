/*
 * Builds a chat-completions request from the scene's selected id, the text and the action, using
 * the heart-mode message builder while the candidates bar reports heart mode, and emits the
 * service's response into the calling flow.
 */
package com.pridador.smartkeyboard.ui.view

import com.pridador.smartkeyboard.entity.ChatAction
import com.pridador.smartkeyboard.entity.ChatCompletionsHelper
import com.pridador.smartkeyboard.entity.ChatResultBean
import com.pridador.smartkeyboard.net.ApiResponse
import com.pridador.smartkeyboard.net.getApiService
import kotlinx.coroutines.flow.FlowCollector

/**
 * 在协程中根据场景拉取 Polish 结果并发射给收集方。
 */
internal suspend fun FlowCollector<ApiResponse<ChatResultBean>>.emitPolishText(
    layout: SceneLayout,
    resultText: String,
    type: ChatAction,
) {
    val apiService = getApiService()
    val msg = if (CandidatesBar.isHeartMode()) {
        ChatCompletionsHelper.getHeartTextMessage(layout.selectedId, resultText, type)
    } else {
        ChatCompletionsHelper.getTextMessage(layout.selectedId, resultText, type)
    }
    emit(apiService.chatCompletions(msg))
}
