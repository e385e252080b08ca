package com.pridador.smartkeyboard.ui.keyboard.manager

import android.content.Context
import com.google.android.flexbox.FlexboxLayoutManager

/** A FlexboxLayoutManager for grids in the keyboard and the app's tag lists. */
class CustomFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context)
