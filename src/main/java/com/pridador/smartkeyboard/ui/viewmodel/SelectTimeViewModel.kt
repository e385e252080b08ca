/*
 * Holds one text field, ageAndZodiac, which stays empty until a screen sets it.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel
import com.tools.base.databind.StringObservableField

/**
 * 选择生辰的ViewModel
 */
class SelectTimeViewModel:BaseViewModel() {
    var ageAndZodiac = StringObservableField()
}
