package com.pridador.smartkeyboard.view.keyboard.container

import android.annotation.SuppressLint
import android.content.Context
import android.widget.RelativeLayout
import com.pridador.smartkeyboard.prefs.AppPrefs
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.ui.keyboard.TextKeyboard
import com.pridador.smartkeyboard.utils.KeyboardLoaderUtil

/**
 * A keyboard container: it shows the layout of the current input mode in a TextKeyboard whose
 * keys go to the input view. Containers with more than the keys (T9, symbols) extend it.
 */
@SuppressLint("ViewConstructor")
open class InputBaseContainer(context: Context, val inputView: InputView) : RelativeLayout(context) {
    var keyboardView: TextKeyboard? = null

    open fun updateKeyboard() {
        // The keyboard view is made once; later calls only reload its layout.
        if (keyboardView == null) {
            keyboardView = TextKeyboard(context)
            addView(keyboardView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            keyboardView!!.responseKeyEvent = inputView
        }
        keyboardView!!.mService = inputView.inputMethodService
        // Only the high byte of the input mode picks the layout: 0x1234 and 0xff00 give 0x1200.
        keyboardView!!.setSoftKeyboard(
            KeyboardLoaderUtil.getInstance().getKeyboard(AppPrefs.getInstance().keyboardSetting.inputMode.getValue() and 0xff00)
        )
    }
}
