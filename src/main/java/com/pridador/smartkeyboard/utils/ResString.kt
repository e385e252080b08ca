package com.pridador.smartkeyboard.utils

import androidx.annotation.StringRes
import com.blankj.utilcode.util.StringUtils

/**
 * A string resource of the app, read through the application context.
 */
fun getResString(@StringRes id: Int): String = StringUtils.getString(id)
