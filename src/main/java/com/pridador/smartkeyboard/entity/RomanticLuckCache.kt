/*
 * Holds an optional dashboard report plus a list of further report items.
 */
package com.pridador.smartkeyboard.entity

data class RomanticLuckCache(
    val dashboard: LoveFortuneReportItem?,
    val markdownList: List<LoveFortuneReportItem>,
)
