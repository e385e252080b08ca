package com.tools.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.tools.base.network.BaseResponse

/** A server reply as the app's ApiResponse gives it: code 0 is success. */
class TestResponse<T>(private val code: Int, private val msg: String, private val data: T) : BaseResponse<T>() {
    override fun isSucces() = code == 0
    override fun getResponseData() = data
    override fun getResponseCode() = code
    override fun getResponseMsg() = msg
}

/** A view binding of a bare FrameLayout, with the static inflate methods that generated bindings have. */
class TestBinding(private val root: FrameLayout) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = TestBinding(FrameLayout(inflater.context))

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = inflate(inflater)
    }
}

class TestViewModel : BaseViewModel()
