package com.pridador.smartkeyboard.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root LinearLayout of the settings pages built in code.
 */
class CustomLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
