package com.pridador.smartkeyboard.ui.view.shadow

/**
 * One Figma shadow: ARGB colour, blur radius, x/y offset and spread, all in px. [inner] draws it
 * inside the content's outline instead of around it.
 */
data class ShadowConfig(
    val color: Int,
    val radius: Float,
    val offsetX: Float = 0f,
    val offsetY: Float = 0f,
    val spread: Float = 0f,
    val inner: Boolean = false,
)
