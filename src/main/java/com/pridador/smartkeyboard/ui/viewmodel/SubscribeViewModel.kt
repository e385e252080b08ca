/*
 * Backs the subscription screen. getConfig fetches a ConfigBean from the API and publishes it as a
 * ResultState in configResult for the screen to observe. queryUser asks PaySdk for the current
 * user. If the user is a VIP, it shows a restore-success toast and finishes; otherwise it shows a
 * restore-fail toast.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.entity.ConfigBean
import com.pridador.smartkeyboard.net.getApiService
import com.pridador.smartkeyboard.utils.getLocalizedString
import com.tools.base.BaseViewModel
import com.tools.base.ext.request
import com.tools.base.network.state.ResultState
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch

class SubscribeViewModel : BaseViewModel() {
    var configResult = MutableLiveData<ResultState<ConfigBean>>()
    fun getConfig() {
        // configResult is handed to request as the target for this call's ResultState, so
        // observers must watch that field.
        request( { getApiService().getConfig() }, configResult)
    }

    fun queryUser() {
        viewModelScope.launch {
            // The user is fetched inside the coroutine, and a null result is handled as a failed
            // restore.
            val user = PaySdk.getUserInfo()
            loadingChange.showDialog.value = true

            // A restore succeeds only when a user is returned and isVip is true; finish() then
            // closes the screen.
            if (user != null && user.isVip) {
                ToastUtils.showShort(getLocalizedString(R.string.restore_success))
                finish()
            } else {
                ToastUtils.showShort(getLocalizedString(R.string.restore_fail))
            }
        }

    }


}
