/*
 * Handles a failed polish request: unless the layout has gone back to DefaultStatus, it marks the
 * request failed, stops the loading animation and switches to the fail view. The throwable is not
 * rethrown, so the flow ends normally with nothing emitted.
 */
package com.pridador.smartkeyboard.ui.view

import android.view.View
import com.pridador.smartkeyboard.entity.ChatResultBean
import com.pridador.smartkeyboard.net.ApiResponse
import com.pridador.smartkeyboard.prefs.behavior.PolishStatusMode
import com.pridador.smartkeyboard.prefs.behavior.RequestStatusMode
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun onPolishRequestError(
    layout: SceneLayout,
    collector: FlowCollector<ApiResponse<ChatResultBean>>,
    e: Throwable,
) {
    if (layout.polishStatus != PolishStatusMode.DefaultStatus)
    {
        layout.requestStatus = RequestStatusMode.Fail
        layout.binding.resultLoading.visibility = View.GONE
        layout.binding.resultLoading.cancelAnimation()
        layout.polishStatus = PolishStatusMode.FailView
        layout.showPolishView(PolishStatusMode.FailView)
    }
}
