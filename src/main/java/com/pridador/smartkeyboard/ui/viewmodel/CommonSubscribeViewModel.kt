/*
 * Restores earlier purchases through the pay SDK while the shared loading dialog is shown, then
 * toasts the outcome; only on success does it call finish(). Subscribe pages that extend this
 * class inherit the flow.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.utils.getLocalizedString
import com.tools.base.BaseViewModel
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch

/**
 * 通用的订阅页面ViewModel，提供所有订阅相关页面共用的功能
 */
open class CommonSubscribeViewModel : BaseViewModel() {
    fun queryUser() {
        viewModelScope.launch {
            // 显示加载对话框
            loadingChange.showDialog.value = true
            // 调用支付SDK恢复购买
            val payResult = PaySdk.restorePurchases()
            // The dialog is hidden before the result is checked, so it closes whether the restore
            // succeeded or failed.
            loadingChange.showDialog.value = false
            
            // 处理恢复购买的结果
            if (payResult != null && payResult.isSuccess) {
                // 恢复成功
                PridadorToaster.showToastText(getLocalizedString(R.string.restore_success))
                // Only a non-null result with isSuccess reaches here; a null result falls through
                // to the failure toast.
                finish()
            } else {
                // 恢复失败
                PridadorToaster.showToastText(getLocalizedString(R.string.restore_fail))
            }
        }
    }
}
