package com.pridador.smartkeyboard.core

import androidx.annotation.Keep

/**
 * Names are kept because getRimeStatus returns this type from native code.
 */
@Keep
data class RimeStatus(
    val isComposing: Boolean = false
)
