/*
 * Builds a cold flow that, when collected, posts one scene event for currentName to the API and
 * emits the response. Nothing is sent until the flow is collected.
 */
package com.pridador.smartkeyboard.ui.keyboard

import com.pridador.smartkeyboard.database.entry.SceneEvent
import com.pridador.smartkeyboard.entity.SceneEventData
import com.pridador.smartkeyboard.entity.SceneEventParams
import com.pridador.smartkeyboard.net.createApiService
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.TimeUtils
import java.util.UUID
import kotlinx.coroutines.flow.flow

internal fun InputView.sceneEventRequestFlow() = flow {
    val api = createApiService()
    // Each collection gets a new random request id.
    val requestId = UUID.randomUUID().toString()
    // Falls back to "MALE" when no "Sex" value is stored.
    val sex = MMKvUtils.getString("Sex", "MALE")
    val timestamp = TimeUtils.getCurrentTime()
    val sceneName = currentName
    val occurTime = System.currentTimeMillis()
    // The event is stamped with the epoch milliseconds at which the flow was collected.
    val events = listOf(SceneEvent(sceneName, 1, occurTime))
    val data = SceneEventData(timestamp, events)
    val params = SceneEventParams(requestId, "cheer_app", sex, data)
    val response = api.postSceneEvent(params)
    emit(response)
}
