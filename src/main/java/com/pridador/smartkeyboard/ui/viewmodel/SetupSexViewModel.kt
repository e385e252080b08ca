package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel

/**
 *  性别设置页面ViewModel
 */

class SetupSexViewModel : BaseViewModel()
