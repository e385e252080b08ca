package com.pridador.smartkeyboard.ui.view.btn

import android.content.Context
import android.util.AttributeSet
import com.tools.base.ext.dpToPx

/**
 * The wide gradient capsule that confirms a dialog or a pay sheet: a [CommonGradientButton] of
 * 48dp or more.
 */
class CommonDialogButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : CommonGradientButton(context, attrs, defStyleAttr) {

    init {
        // The parent's init runs first and sets 36dp; this raises the minimum to 48dp.
        minHeight = dpToPx(48f).toInt()
    }
}
