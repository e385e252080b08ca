/*
 * Pairs a required label with its description; data-class equality compares both.
 */
package com.pridador.smartkeyboard.entity

data class StyleOption(val label: String, val description: String)
