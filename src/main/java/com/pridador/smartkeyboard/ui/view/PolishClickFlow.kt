/*
 * Builds a cold flow that, when collected, reports the picked suggestion (layout.requestId,
 * position, text) through pickPolish and emits the single response; layout.requestId is read at
 * collection time.
 */
package com.pridador.smartkeyboard.ui.view

import com.pridador.smartkeyboard.entity.PickPolishParams
import com.pridador.smartkeyboard.net.ApiResponse
import com.pridador.smartkeyboard.net.apiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun polishClickFlow(layout: SceneLayout, pos: Int, text: String): Flow<ApiResponse<Any>> = flow {
    val response = apiService.pickPolish(PickPolishParams(layout.requestId, pos, text))
    response.apply {
        emit(this)
    }
}
