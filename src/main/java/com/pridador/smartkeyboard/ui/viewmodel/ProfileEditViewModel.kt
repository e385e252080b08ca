package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel

/**
 *  编辑资料初始化ViewModel
 */

class ProfileEditViewModel : BaseViewModel()
