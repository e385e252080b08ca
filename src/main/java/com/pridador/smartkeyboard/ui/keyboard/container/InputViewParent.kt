package com.pridador.smartkeyboard.ui.keyboard.container

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The place in the input view where KeyboardManager shows the current keyboard container. */
class InputViewParent(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
