package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel

/**
 *  人设设置页面ViewModel
 */

class SetupPersonaViewModel : BaseViewModel()
