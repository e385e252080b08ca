/*
 * Pairs a piece of text and its id with its rectangle.
 */
package com.pridador.smartkeyboard.entity

import android.graphics.Rect

data class ScreenTextData (
    val uuid: String,
    val text: String,
    val rect: Rect
)
