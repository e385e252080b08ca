/*
 * Loads the Ask AI history from the API and publishes each request's outcome through one LiveData
 * that the page observes.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pridador.smartkeyboard.entity.AskAIData
import com.pridador.smartkeyboard.net.apiService
import com.tools.base.BaseViewModel
import com.tools.base.ext.requestResult
import com.tools.base.network.state.ResultState

class AskAIViewModel : BaseViewModel() {

    var history = MutableLiveData<ResultState<List<AskAIData>>>()

    /**
     * afterId may be null, and every call reports into the same history LiveData.
     */
    fun getHistory(lastSessionId: String, afterId: String?) {
        requestResult(
            viewMode = this@AskAIViewModel,
            block = { apiService.getAskAIHistory(lastSessionId, afterId) },
            resultState = history
        )
    }

}
