package com.pridador.smartkeyboard.ui.viewmodel

import com.blankj.utilcode.util.AppUtils
import com.tools.base.BaseViewModel
import com.tools.base.databind.StringObservableField

/**
 * 关于页的ViewModel: the app's version, which the layout shows.
 */
class AboutViewModel : BaseViewModel() {
    /**
     * Built once, when the ViewModel is created, with a leading "V".
     */
    val version = StringObservableField("V" + AppUtils.getAppVersionName())
}
