package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel

/**
 *  信息设置页面ViewModel
 */

class SetupInfoViewModel : BaseViewModel()
