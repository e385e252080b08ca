/*
 * Holds a mutable list of suggestion items that starts empty for callers to fill.
 */
package com.pridador.smartkeyboard.entity

class SceneBean {
    var beans: MutableList<SuggestionListItemBean> = ArrayList()
}
