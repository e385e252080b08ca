/*
 * Wraps a nullable list of report items, where null and an empty list are distinct cases.
 */
package com.pridador.smartkeyboard.entity

data class LoveFortuneData(
    val report: List<LoveFortuneReportItem>?
)
