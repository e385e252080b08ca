/*
 * One labelled score entry, where the key, label and score may each be null.
 */
package com.pridador.smartkeyboard.entity

data class LoveFortuneDimension(
    val key: String?,
    val label: String?,
    val score: Int?
)
