/*
 * Carries id, name and gender strings together with one MemeEventData payload.
 */
package com.pridador.smartkeyboard.entity

data class MemeEventParams(
    val id: String,
    val name: String,
    val gender: String,
    val data: MemeEventData
)
