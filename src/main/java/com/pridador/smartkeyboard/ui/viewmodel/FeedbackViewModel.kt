package com.pridador.smartkeyboard.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pridador.smartkeyboard.entity.FeedbackParams
import com.pridador.smartkeyboard.net.apiService
import com.tools.base.BaseViewModel
import com.tools.base.ext.requestToLiveData
import com.tools.base.network.state.ResultState

/**
 * 意见反馈与举报的ViewModel: sends the feedback to the backend; feedResult carries the outcome.
 */
class FeedbackViewModel : BaseViewModel() {
    val feedResult = MutableLiveData<ResultState<Any>>()

    /**
     * Each call starts a new request, and the request's result state is posted to feedResult for
     * the screen to observe.
     */
    fun feedback(params: FeedbackParams) {
        requestToLiveData({ apiService.feedback(params) }, feedResult)
    }
}
