/*
 * Adds no behavior of its own beyond BaseViewModel.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel

class UserGuideViewModel : BaseViewModel()
