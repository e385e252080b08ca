package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel

/**
 *  设置年龄页面ViewModel
 */

class SetupAgeViewModel : BaseViewModel()
