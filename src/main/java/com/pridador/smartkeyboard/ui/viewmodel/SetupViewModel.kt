/*
 * Holds the keyboard setup guide and button texts, both empty until set, plus an isAllDone flag
 * that starts false.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tools.base.BaseViewModel
import com.tools.base.databind.StringObservableField

/**
 * 设置键盘的ViewModel
 */
class SetupViewModel:BaseViewModel() {
    var guideText = StringObservableField()

    var buttonText = StringObservableField()

    val isAllDone = MutableLiveData(false)
}
