package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel

/**
 * # 自定义人设入口页面 {Entry}
 */
class CustomPersonaEntryViewModel : BaseViewModel()
