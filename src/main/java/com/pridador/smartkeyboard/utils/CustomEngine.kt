/*
 * Produces keyboard suggestion lists from typed text. findTrailingExpression cuts the arithmetic
 * tail off the text. buildSuggestions evaluates such an expression with ExpressionBuilder and
 * offers the result plus a fixed operator row. getDateSuggestions offers date labels from
 * TimeUtils, or a closing punctuation mark after certain Chinese words. getNoSuggestions always
 * returns an empty list.
 */
package com.pridador.smartkeyboard.utils

import com.pridador.smartkeyboard.utils.expression.ExpressionBuilder

/**
 * 输入引擎
 */
object CustomEngine {

    // 获取输入末尾的数字表达式
    fun findTrailingExpression(input: String): String? {
        var text = input
        // Anchored at $, the match is the run of function names, constants, digits, operators,
        // dots and parentheses that reaches the end: "sum 3+4*2=" gives "3+4*2". Letters count
        // only as those tokens, so "one+2" gives "e+2", and text ending in a space gives null.
        val regex = Regex(
            "((φ|π|pi" +
                    "|sin|cos|tan" +
                    "|cot|asin|acos" +
                    "|atan|sinh|cosh" +
                    "|tanh|abs|log" +
                    "|log1p|ceil|floor" +
                    "|sqrt|cbrt|pow" +
                    "|exp|expm|signum" +
                    "|csc|sec|csch" +
                    "|sech|coth|toradian" +
                    "|todegree" +
                    "|\\(|\\)" +
                    "|\\^|%|\\+|-|\\*" +
                    "|/|\\.|e|E|\\d)+)$"
        )
        // Only one trailing = is removed, so the expression is still found right after the user
        // types =.
        if (text.endsWith("=")) {
            text = text.substring(0, text.length - 1)
        }
        val matchResult = regex.find(text)
        return matchResult?.value
    }

    /**
     * 输入建议
     * @param input 输入的文本
     * @param expression 待计算的表达式
     */
    fun buildSuggestions(input: String, expression: String): Array<String> {
        val suggestions: MutableList<String> = ArrayList()
        // An empty expression or a bare number gets no suggestions at all, not even the operator
        // row.
        if (StringUtils.isEmpty(expression) || StringUtils.isNumber(expression)) {
            return suggestions.toTypedArray()
        }
        try {
            val calculate = ExpressionBuilder(expression).build().evaluate()
            val newLocal = calculate.toFloat()
            val round: Int = calculate.toInt()
            // toInt truncates, so only an exactly integral result passes. 1e10 saturates to
            // Int.MAX_VALUE, fails this test and is shown as the Float "=1.0E10".
            if (calculate.compareTo(round.toDouble()) == 0) {
                if (!input.endsWith("=")) suggestions.add("=$round")
                else suggestions.add(round.toString())
            } else {
                // With no = typed, the suggestion carries the =: 1/4 gives "=0.25" and "=25%".
                // After =, it gives only "0.25" and "25%".
                if (!input.endsWith("=")) {
                    suggestions.add("=$newLocal")
                    if (newLocal < 1 && newLocal > 0) suggestions.add("=" +
                        (calculate * 100).toInt() + "%")
                } else {
                    suggestions.add(newLocal.toString())
                    if (newLocal < 1 && newLocal > 0) suggestions.add((calculate * 100).toInt().toString() + "%")
                }
            }
        } catch (_: Exception) {}
        // Reached even when evaluation throws, so a malformed expression still gets the 11
        // operator keys.
        suggestions.addAll(mutableListOf("=", "+", "-", "*", "/", "%", ".", ",", "'", "(", ")"))
        return suggestions.toTypedArray()
    }

    // 日期及语气词标点建议
    fun getDateSuggestions(text: String): List<String> {
        val result: MutableList<String> = ArrayList()
        // setOf keeps insertion order, and each three-character word comes before the
        // two-character word it ends with, so text ending in 大前天 matches that word rather than 前天.
        val checks = setOf(
            "大前天", "前天", "昨天", "今天", "明天", "大后天", "后天"
        )
        var find: String? = null
        for (check in checks) {
            if (text.endsWith(check)) {
                find = check
                break
            }
        }
        if (find != null) {
            // The labels for the matched word go at the front of the list.
            result.addAll(0, TimeUtils.getDateLabels(find))
        } else if (text.isNotEmpty()) {
            val last = text.last().toString()
            // A character in both sets, such as 啊 or 吧, gets ！ because this set is tested first.
            if (setOf("啊", "呀", "呐", "啦", "噢", "哇", "吧", "呗", "了").contains(last)) {
                result.add(0, "！")
            } else if (setOf("吗", "啊", "呢", "吧", "谁", "何", "什么", "哪", "几", "多少", "怎", "难道", "岂", "不").contains(last)) {
                result.add(0, "？")
            }
        }
        return result
    }

    fun getNoSuggestions(text: String): List<String> {
        return ArrayList()
    }
}
