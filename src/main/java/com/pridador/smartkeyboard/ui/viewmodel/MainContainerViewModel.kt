/*
 * Fetches the app config into an observable result, and separately fetches contact details for a
 * package, which are stored through MMKvUtils rather than exposed to observers.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pridador.smartkeyboard.entity.ConfigBean
import com.pridador.smartkeyboard.entity.XHContact
import com.pridador.smartkeyboard.net.apiService
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseViewModel
import com.tools.base.ext.requestResult
import com.tools.base.ext.requestWithCallbacks
import com.tools.base.network.state.ResultState

class MainContainerViewModel : BaseViewModel() {

    /**
     * The page observes this for the config request's outcome; getConfig reports into it.
     */
    var configResult = MutableLiveData<ResultState<ConfigBean>>()

    fun getConfig() {
        requestResult<ConfigBean>(
            viewMode = this@MainContainerViewModel,
            block = { apiService.getConfig() },
            resultState = configResult
        )
    }

    fun getXHConfig(packageName: String) {
        // Errors are ignored, so a failed fetch leaves any contact value stored under "contact"
        // unchanged.
        requestWithCallbacks<XHContact>(
            viewModel = this@MainContainerViewModel,
            block = { apiService.getXHContact(packageName) },
            onSuccess = { result ->
                MMKvUtils.put("contact", result.result.contact)
            },
            onError = { }
        )
    }

}
