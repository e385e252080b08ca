/*
 * Adds no fields or methods beyond what BaseViewModel provides.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel

class ProfileViewModel:BaseViewModel() {
}
