package com.pridador.smartkeyboard.ui.activity.setup

import android.content.Context
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.utils.InputMethodUtil

/** The keyboard set-up guide's pages: enable the keyboard in the system, then switch to it. */
enum class SetupPage {
    Enable,
    Select;

    /**
     * Both pages play the same guide animation from the same images folder.
     */
    fun imagesFolder(): String = "guide_free/images"

    fun animationFile(): String = "guide_free/data.json"

    fun guideText(context: Context): String = context.getString(
        if (this == Enable) R.string.setup_guide_enable else R.string.setup_guide_select
    )

    fun buttonText(context: Context): String = context.getString(
        if (this == Enable) R.string.open_keyboard else R.string.select_keyboard
    )

    /** Enable opens the system's keyboard settings; Select shows the keyboard picker. */
    fun performAction(context: Context) {
        if (this == Enable) InputMethodUtil.openInputMethodSettings(context) else InputMethodUtil.showImePicker()
    }

    /**
     * Asked anew on each call, so it follows the system's state when the user comes back from
     * settings.
     */
    fun isDone(): Boolean = if (this == Enable) InputMethodUtil.isImeEnabled() else InputMethodUtil.isImeSelected()

    companion object {
        // Rests on declaration order: the last constant is the last page, so a page added after
        // Select becomes the last.
        fun isLastPage(page: SetupPage): Boolean = page == values().last()

        /** The keyboard is enabled and is the current one. */
        fun isSetupComplete(): Boolean = values().all { it.isDone() }
    }
}
