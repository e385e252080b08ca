/*
 * One report entry combining a score, a markdown title and content, dimension scores, and copy
 * settings, all nullable.
 */
package com.pridador.smartkeyboard.entity

data class LoveFortuneReportItem(
    val type: String?,
    val total_score: Int?,
    val title: LoveFortuneMarkdown?,
    val dimensions: List<LoveFortuneDimension>?,
    val content: LoveFortuneMarkdown?,
    val copy: Boolean?,
    val copy_content: String?
)
