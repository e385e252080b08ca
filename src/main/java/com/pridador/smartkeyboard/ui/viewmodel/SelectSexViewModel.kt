package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel

/**
 * 选择性别的ViewModel
 */
class SelectSexViewModel:BaseViewModel() {

}
