/*
 * Holds no state or logic beyond what BaseViewModel provides.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel

class CustomPersonaSurveyViewModel : BaseViewModel()
