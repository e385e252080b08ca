/*
 * Orders suggestion items by updateTime in descending order, newest first, because compareValues
 * gets its two arguments swapped.
 */
package com.pridador.smartkeyboard.ui.view

import com.pridador.smartkeyboard.entity.SuggestionListItemBean

class PolishClickComparator : Comparator<SuggestionListItemBean> {
    override fun compare(o: SuggestionListItemBean, o1: SuggestionListItemBean): Int {
        return compareValues(o1.updateTime, o.updateTime)
    }
}
