package com.pridador.smartkeyboard.ui.viewmodel

import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.getResString
import com.tools.base.BaseViewModel
import com.tools.base.databind.StringObservableField

/**
 * 键盘设置的ViewModel: the gender and the age with zodiac that the profile screens stored.
 */
class KeyboardSettingViewModel : BaseViewModel() {
    val sex = StringObservableField()
    val age = StringObservableField()

    fun loadLocalKeyBoardSetting() {
        // Any stored sex other than "FEMALE" shows as male, and so does no stored sex at all.
        sex.set(getResString(if (MMKvUtils.getString("Sex") == "FEMALE") R.string.female else R.string.male))
        // The age is empty when no birthday was stored.
        age.set(MMKvUtils.getString("Birthday", ""))
    }
}
