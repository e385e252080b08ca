/*
 * Wraps a single Vad value in one field named data.
 */
package com.pridador.smartkeyboard.entity

data class VadData (val data: Vad)
