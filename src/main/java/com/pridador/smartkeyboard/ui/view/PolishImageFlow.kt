/*
 * Builds a cold flow that loads the image from path and layout.imageUri, sends it with
 * layout.selectedId to chatCompletions as a user reply image message, and emits the single
 * response.
 */
package com.pridador.smartkeyboard.ui.view

import com.pridador.smartkeyboard.entity.ChatAction
import com.pridador.smartkeyboard.entity.ChatCompletionsHelper
import com.pridador.smartkeyboard.entity.ChatResultBean
import com.pridador.smartkeyboard.entity.ChatRole
import com.pridador.smartkeyboard.net.ApiResponse
import com.pridador.smartkeyboard.net.apiService
import com.pridador.smartkeyboard.utils.FileUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun polishImageFlow(
    layout: SceneLayout,
    path: String,
    base64Prefix: String
): Flow<ApiResponse<ChatResultBean>> = flow {
    // Runs only on collection, in the collector's coroutine; a load or network failure becomes a
    // flow error for the caller's catch.
    val response = apiService.chatCompletions(
        ChatCompletionsHelper.getImageMessage(
            layout.selectedId,
            FileUtils.loadBitmap(path, layout.imageUri),
            ChatAction.reply, ChatRole.user, base64Prefix
        )
    )
    emit(response)
}
