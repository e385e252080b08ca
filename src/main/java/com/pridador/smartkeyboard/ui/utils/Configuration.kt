/*
 * True when the night-mode bits of uiMode equal UI_MODE_NIGHT_YES.
 */
package com.pridador.smartkeyboard.ui.utils

import android.content.res.Configuration

val Configuration.isDarkMode: Boolean
    get() = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
