/*
 * Holds the main screen's network results. Each get method passes one apiService call and its own
 * LiveData to request, so observers of that LiveData receive the ResultState for config, profile,
 * suggestion bullets or models. The calls are independent and can run in any order.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pridador.smartkeyboard.entity.ConfigBean
import com.pridador.smartkeyboard.entity.ModelsList
import com.pridador.smartkeyboard.entity.ProfileList
import com.pridador.smartkeyboard.entity.SuggestionListBean
import com.pridador.smartkeyboard.net.apiService
import com.pridador.smartkeyboard.utils.Data
import com.tools.base.BaseViewModel
import com.tools.base.databind.BooleanObservableField
import com.tools.base.ext.request
import com.tools.base.network.state.ResultState

class MainViewModel: BaseViewModel() {
    /**
     * Read once when the view model is built, so later VIP changes do not update it.
     */
    var isVip = BooleanObservableField(Data.isVip())                    //vip
    var configResult = MutableLiveData<ResultState<ConfigBean>>()       //配置
    var profiles = MutableLiveData<ResultState<ProfileList>>()            //用户信息
    var models = MutableLiveData<ResultState<ModelsList>>()
    var bullets = MutableLiveData<ResultState<SuggestionListBean>>()
    fun getConfig() {//获取配置文件
        request({ apiService.getConfig() }, configResult)
    }

    fun getProfile(userId:String) {//获取用户信息
        request({ apiService.getProfile(userId) }, profiles)
    }

    fun getBullets(){
        request({apiService.getBullets()},bullets)
    }

    fun getModels(){
        request({apiService.getModels()},models)
    }
}
