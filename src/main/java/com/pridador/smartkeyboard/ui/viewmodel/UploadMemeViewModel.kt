/*
 * Drives meme uploading and the paged list of past uploads. uploadMeme hands the API call to
 * requestToLiveData, which delivers its ResultState into uploadResult. getMemeHistory asks for one
 * page of memeHistoryListPageSize items and keeps isLoadingHistory set until the request ends. On
 * success it records whether more pages remain and which page to ask for next, so callers should
 * check canLoadMoreHistory and pass nextRequestListPageNumber.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.pridador.smartkeyboard.entity.MemeUploadHistoryBean
import com.pridador.smartkeyboard.entity.MemeUploadParamsBean
import com.pridador.smartkeyboard.entity.MemeUploadResultBean
import com.pridador.smartkeyboard.net.apiService
import com.tools.base.BaseViewModel
import com.tools.base.ext.requestToLiveData
import com.tools.base.ext.requestWithCallbacks
import com.tools.base.network.AppException
import com.tools.base.network.state.ResultState
import com.tools.base.network.state.postError
import com.tools.base.network.state.postSuccess

class UploadMemeViewModel : BaseViewModel() {


    var selectedMeme=MutableLiveData<Uri>()
    var uploadResult:MutableLiveData<ResultState<MemeUploadResultBean>> = MutableLiveData()
    fun uploadMeme(params: MemeUploadParamsBean) {
        requestToLiveData({  apiService.uploadMeme(params)}, uploadResult)
    }


    var isLoadingHistory: Boolean = false

    fun canLoadMoreHistory():Boolean{
        // hasMoreHistory starts true, so the first load is allowed.
        return hasMoreHistory && !isLoadingHistory
    }


    val memeHistoryListPageSize = 20
    var nextRequestListPageNumber = 1
    var memeHistoryListData: MutableLiveData<ResultState<MemeUploadHistoryBean>> = MutableLiveData()
    var hasMoreHistory = true
    fun getMemeHistory(pageNumber: Int) {
        isLoadingHistory = true
        val params = mutableMapOf<String, Int>()
        params["pn"] = pageNumber
        params["ps"] = memeHistoryListPageSize
        requestWithCallbacks(
            request = { apiService.getMemeHistory(params) },
            onSuccess = { data ->
                if (data.items == null) {
                    hasMoreHistory = false
                } else {
                    // A full page suggests more may follow: with a page size of 20, a page of 20
                    // items keeps paging on, while 13 items ends it.
                    hasMoreHistory = data.items?.size == memeHistoryListPageSize
                }
                data.isLoadingMore = pageNumber > 1
                memeHistoryListData.postSuccess(data)
                nextRequestListPageNumber = pageNumber + 1
                isLoadingHistory = false
            },
            onError = { exception: AppException ->
                memeHistoryListData.postError(exception)
                isLoadingHistory = false
            }

        )
    }



}
