package com.pridador.smartkeyboard.view.popup

import android.graphics.Rect
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.pridador.smartkeyboard.config.key.KeyUIStyleManager
import com.pridador.smartkeyboard.prefs.behavior.PopupMenuMode
import kotlin.math.roundToInt

/** The row of alternatives shown over a long-pressed key; a drag sideways moves the focus. */
internal class PopupKeyboardUi(
    bounds: Rect,
    onDismissSelf: (PopupContainerUi) -> Unit,
    private val keyHeight: Float,
    private val keyWidth: Int,
    private val keys: Array<String>
) : PopupContainerUi(Utils.getApp(), bounds, onDismissSelf) {
    /** The column over the pressed key, where the focus starts. */
    private val keyColumn = alignColumn(keys.size, keyWidth, bounds)
    private var focus = keyColumn
    private val style = KeyUIStyleManager.currentStyle()
    private val rowHeight = PopupComponent.popupHeight(bounds)
    private val cells = keys.map { key ->
        TextView(context).apply {
            text = key
            gravity = Gravity.CENTER
            setTextColor(style.keyTextColor())
        }
    }

    override val root = LinearLayout(context).apply {
        setBackgroundColor(style.keyColor())
        cells.forEach { addView(it, LinearLayout.LayoutParams(keyWidth, rowHeight)) }
    }

    override val topOffset = -rowHeight

    override val menuState: Pair<PopupMenuMode, String>? get() = Pair(PopupMenuMode.Text, focusedKey)

    /** The key under the focus, typed when the finger lifts. */
    val focusedKey get() = keys[focus]

    init {
        markFocus()
    }

    private fun markFocus() = cells.forEachIndexed { i, cell ->
        cell.setBackgroundColor(if (i == focus) style.keyPressedColor() else 0)
    }

    override fun isInside(x: Float, y: Float) = x >= 0 && x < keyWidth * keys.size && y >= 0 && y < rowHeight

    /** distanceX: how far the finger moved sideways since the popup opened. */
    override fun onScroll(distanceX: Float) {
        focus = clamp(keyColumn + (distanceX / keyWidth).roundToInt(), keys.size)
        markFocus()
    }
}

/** Long-press alternatives by key label, and by the small label above it. */
val presets: Map<String, Array<String>> = mapOf(
    "a" to arrayOf("à", "á", "â", "ä"), "e" to arrayOf("è", "é", "ê", "ë"), "i" to arrayOf("ì", "í", "î", "ï"),
    "o" to arrayOf("ò", "ó", "ô", "ö"), "u" to arrayOf("ù", "ú", "û", "ü"), "n" to arrayOf("ñ"), "c" to arrayOf("ç")
)
val smallPresets: Map<String, Array<String>> = (0..9).associate { it.toString() to arrayOf(it.toString()) }
