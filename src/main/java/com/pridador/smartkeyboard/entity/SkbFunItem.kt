/*
 * Describes a menu entry by name, image resource and menu mode.
 */
package com.pridador.smartkeyboard.entity

import com.pridador.smartkeyboard.prefs.behavior.SkbMenuMode

class SkbFunItem(
    val funName: String,
    @JvmField val funImgRecource: Int,
    val skbMenuMode: SkbMenuMode
) {
    /**
     * Two items count as equal when they hold the same skbMenuMode instance, whatever their
     * funName or image.
     */
    override fun equals(other: Any?): Boolean {
        return other is SkbFunItem && (this === other || skbMenuMode === other.skbMenuMode)
    }
}
