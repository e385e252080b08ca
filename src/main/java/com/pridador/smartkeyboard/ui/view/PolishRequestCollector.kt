/*
 * Applies a successful polish response while the layout is still polishing: it marks the request
 * successful, counts a trial use, replaces the loading animation with the result views, calls
 * onSuccess and then clears isPolishing.
 */
package com.pridador.smartkeyboard.ui.view

import android.view.View
import com.pridador.smartkeyboard.entity.ChatResultBean
import com.pridador.smartkeyboard.net.ApiResponse
import com.pridador.smartkeyboard.prefs.behavior.PolishStatusMode
import com.pridador.smartkeyboard.prefs.behavior.RequestStatusMode
import com.pridador.smartkeyboard.utils.incrementFreeTrialCount
import kotlinx.coroutines.flow.FlowCollector

internal class PolishRequestCollector(
    private val layout: SceneLayout,
    private val onSuccess: suspend (ApiResponse<ChatResultBean>) -> Unit,
) : FlowCollector<ApiResponse<ChatResultBean>> {
    override suspend fun emit(value: ApiResponse<ChatResultBean>) {
        // A layout in DefaultStatus was reset while waiting, so a late response is dropped without
        // any view, trial-count or flag changes.
        if (layout.polishStatus != PolishStatusMode.DefaultStatus) {
            layout.requestStatus = RequestStatusMode.Success
            incrementFreeTrialCount()
            layout.binding.resultLoading.visibility = View.GONE
            layout.binding.resultLoading.cancelAnimation()
            layout.binding.resultList.visibility = View.VISIBLE
            layout.binding.rvRecommend.visibility = View.VISIBLE
            layout.binding.ivResetScene.visibility = View.VISIBLE
            layout.binding.resultTips.visibility = View.VISIBLE
            onSuccess(value)
            // Cleared only once onSuccess has returned.
            layout.isPolishing = false
        }
    }
}
