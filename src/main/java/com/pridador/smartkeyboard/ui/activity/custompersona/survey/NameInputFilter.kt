package com.pridador.smartkeyboard.ui.activity.custompersona.survey

import android.text.InputFilter
import android.text.Spanned

/**
 * 姓名输入过滤器：最多 [maxCodePoints] 个码点，并过滤 emoji 及常见符号。
 * 过滤范围包含所有 supplementary plane 字符（含国旗等 emoji）以及硬编码的 Unicode 符号块。
 */
class NameInputFilter(val maxCodePoints: Int) : InputFilter {

    /** 返回 true 表示该码点需要被过滤掉 */
    fun isAllowedCodePoint(cp: Int): Boolean {
        // Supplementary plane（U+10000+）：包括国旗与大部分 emoji，全部过滤
        if (Character.isSupplementaryCodePoint(cp)) return true

        // A true result means the code point is dropped from the input.
        return when {
            // Zero Width Joiner：用于把多个 emoji 合成一个字形
            cp == 0x200D -> true

            // Arrows
            cp in 0x2190..0x21FF -> true

            // Miscellaneous Technical（⌚ ⌨ ⏎ 等）
            cp in 0x2300..0x23FF -> true

            // Enclosed Alphanumerics（① Ⓜ 等）
            cp in 0x2460..0x24FF -> true

            // Geometric Shapes（▲ ◼ 等）
            cp in 0x25A0..0x25FF -> true

            // Dingbats（✂ ✈ ❌ ❤ 等）
            cp in 0x2700..0x27BF -> true

            // Miscellaneous Symbols（☀ ☎ ⚽ 等）
            cp in 0x2600..0x26FF -> true

            // Miscellaneous Symbols and Arrows（⬜ ⭐ 等）
            cp in 0x2B00..0x2BFF -> true

            // Variation Selectors（FE0F 让 ☺ 等字符显示为 emoji 样式）
            cp in 0xFE00..0xFE0F -> true

            // CJK 符号：〰 〽 ㊗ ㊙
            cp == 0x3030 || cp == 0x303D || cp == 0x3297 || cp == 0x3299 -> true

            else -> false
        }
    }

    /**
     * Returns null to keep source as typed, otherwise the text that replaces source[start, end).
     * The length cap counts the code points of dest outside the replaced range dstart..dend.
     */
    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        // --- Step 1: emoji filter — re-append only allowed code points ---
        val sb = StringBuilder()
        var hasFiltered = false
        var i = start
        while (i < end) {
            val cp = Character.codePointAt(source, i)
            val charCount = Character.charCount(cp)
            if (isAllowedCodePoint(cp)) {
                hasFiltered = true
            } else {
                sb.appendRange(source, i, i + charCount)
            }
            i += charCount
        }

        // --- Step 2: length limit ---
        val destCpLen = dest.toString().codePointCount(0, dest.length)
        val replacedCpLen = dest.toString().codePointCount(dstart, dend)
        // Example: with a max of 5, a dest of 4 code points and 1 of them being replaced,
        // remaining = 5 - (4 - 1) = 2.
        val remaining = maxCodePoints - (destCpLen - replacedCpLen)

        // With no room left the whole insertion is rejected and dest stays as it was.
        if (remaining <= 0) return ""

        var result = sb.toString()

        // Truncate to remaining code points (handles surrogate pairs)
        if (result.codePointCount(0, result.length) > remaining) {
            // Cutting by code point offset never splits a surrogate pair.
            val endIdx = result.offsetByCodePoints(0, remaining)
            result = result.substring(0, endIdx)
        }

        // No modification needed at all — return null so IME keeps its own input
        if (!hasFiltered && result.length == end - start) return null

        // Reached when a code point was dropped or the text was cut, so the shortened text
        // replaces source.
        return result
    }
}
