/*
 * Backs the settings screen. The VIP, login, VIP label and ID texts are computed once from Data
 * and PaySdk when the view model is built. logout and deregisterUser run in viewModelScope and
 * reset the stored user to a blank User.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import androidx.lifecycle.viewModelScope
import app.model.User
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.getResString as getStringRes
import com.tools.base.BaseViewModel
import com.tools.base.databind.BooleanObservableField
import com.tools.base.databind.StringObservableField
import com.tools.pay.PaySdk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SettingViewModel:BaseViewModel() {
    var isVip = BooleanObservableField(Data.isVip())
    var isLogin = BooleanObservableField(PaySdk.isLoggedIn())
    /**
     * Lifetime VIPs get vip_type_1, other VIPs get vip_type_2 filled with the expiry date, and
     * non-VIPs get vip_type_3.
     */
    var vipText = StringObservableField(
        if (Data.isVip()){
            val vipUser = Data.getUserState().value
            if (vipUser.isForeverVip){
                getStringRes(R.string.vip_type_1)
            }else{
                String.format(getStringRes(R.string.vip_type_2),vipUser.vipExpireDate.toString())
            }
        }else{
            getStringRes(R.string.vip_type_3)

        }
    )


    /**
     * Uses bizId and falls back to id when bizId is empty, so an empty bizId with id 42 gives
     * "ID：42".
     */
    var userId = StringObservableField(run {
        val id = "ID："
        var content = Data.getUserState().value.bizId
        if (content.isEmpty()){
            content="".plus(Data.getUserState().value.id)
        }
        "$id$content"
    })

    fun logout(){
        viewModelScope.launch {
            //退出登录
            val loggedOut = PaySdk.logout()
            // The user state is reset even when PaySdk.logout returns false; only the toast
            // depends on that result.
            Data.setUserState(MutableStateFlow(User()))
            if (loggedOut){
                ToastUtils.showShort(R.string.logout_success)
            }
        }
    }

    fun deregisterUser(){
        viewModelScope.launch {
            //注销账号
           if (PaySdk.deleteAccount()){
               ToastUtils.showShort(R.string.unregister_success)
           }
            // Local data is wiped and all activities are closed whether or not deleteAccount
            // succeeded.
            MMKvUtils.clear()
            Data.setUserState(MutableStateFlow(User()))
            PaySdk.clearUserData()
            ActivityUtils.finishAllActivities()
        }
    }


}
