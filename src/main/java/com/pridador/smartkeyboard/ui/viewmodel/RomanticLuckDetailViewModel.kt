package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel

/**
 * # 恋爱运势详情页面ViewModel
 */
class RomanticLuckDetailViewModel : BaseViewModel()
