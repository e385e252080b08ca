package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel

/**
 * # 自定义人设历史记录页面 {History}
 */
class CustomPersonaHistoryViewModel : BaseViewModel()
