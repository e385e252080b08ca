/*
 * Tests whether a Configuration's uiMode night bits say night.
 */
package com.pridador.smartkeyboard.utils

import android.content.res.Configuration

fun Configuration.isDarkMode() =
    (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
