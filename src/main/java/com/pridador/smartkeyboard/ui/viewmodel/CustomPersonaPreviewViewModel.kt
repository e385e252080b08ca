package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel

/**
 * # 自定义人设预览页面 {Preview}
 */
class CustomPersonaPreviewViewModel : BaseViewModel()
