/*
 * Carries committed text returned by getRimeCommit, empty by default.
 */
package com.pridador.smartkeyboard.core

import androidx.annotation.Keep

@Keep
data class RimeCommit(
    val commitText: String = ""
)
