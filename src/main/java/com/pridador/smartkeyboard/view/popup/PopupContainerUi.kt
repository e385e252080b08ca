/*
 * Base class for popup containers shown over a key. Subclasses supply the root view, the hit test,
 * scroll handling and the menu state. The base turns overlay coordinates into container
 * coordinates using `columnOffset` and `topOffset`, and offers column helpers: `alignColumn`
 * chooses which column sits over the key and sets the horizontal shift, and `computeColumnOrder`
 * ranks columns outward from a focus column.
 */
package com.pridador.smartkeyboard.view.popup

import android.content.Context
import android.graphics.Rect
import android.view.View
import com.pridador.smartkeyboard.prefs.behavior.PopupMenuMode
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import splitties.views.dsl.core.Ui
import kotlin.math.roundToInt

internal abstract class PopupContainerUi(
    ctx: Context,
    val bounds: Rect,
    val onDismissSelf: (container: PopupContainerUi) -> Unit
) : Ui {
    abstract val topOffset: Int

    abstract val menuState: Pair<PopupMenuMode, String>?

    var columnOffset = 0
        private set

    override val context = ctx

    abstract override val root: View

    /**
     * The offsets are subtracted so `isInside` receives coordinates local to the container.
     */
    fun containsPoint(x: Float, y: Float) =
        isInside(x - columnOffset, y - topOffset)

    abstract fun isInside(x: Float, y: Float): Boolean

    abstract fun onScroll(distanceX: Float)

    companion object {
        // Maps `x` into 0 to `limit` - 1; a limit of 0 gives -1.
        fun clamp(x: Int, limit: Int) = when {
            x < 0 -> 0
            x >= limit -> limit - 1
            else -> x
        }
    }

    /**
     * Starting at the middle column, it shifts the focus toward the edge that lacks room. With 5
     * columns of 100, a key from 50 to 150 and content width 1080, the focus drops from 2 to 0
     * because only 50 px lie to the left. `columnOffset` becomes 0 and the function returns 0.
     */
    fun alignColumn(columnCount: Int, columnWidth: Int, bounds: Rect): Int {
        val leftSpace = bounds.left
        val rightSpace = EnvironmentSingleton.getInstance().contentWidth - bounds.right
        val maxLeftColumns = (columnCount - 1) / 2
        var columnOffset = maxLeftColumns
        while (columnOffset * columnWidth > leftSpace) --columnOffset
        while ((columnCount - columnOffset - 1) * columnWidth > rightSpace) ++columnOffset
        this.columnOffset = (bounds.width() - columnWidth) / 2 - columnOffset * columnWidth
        // When a column is more than 5 px wider than the key and there is no room for the
        // overhang, the popup is pinned to that edge.
        if (columnWidth - bounds.width() > 5) {
            if (leftSpace < (columnWidth - bounds.width()) / 2) this.columnOffset = leftSpace
            if (rightSpace < (columnWidth - bounds.width()) / 2) this.columnOffset =
                bounds.width() - columnOffset * columnWidth - columnWidth
        }
        return columnOffset
    }

    /**
     * Ranks columns by distance from the focus, checking the right neighbour before the left. With
     * 5 columns and focus 2, the result is [4,2,0,1,3].
     */
    fun computeColumnOrder(columnCount: Int, initialFocus: Int): IntArray {
        val result = IntArray(columnCount)
        result[initialFocus] = 0
        var order = 1
        for (sign in 1 until columnCount * 2) {
            val times = sign / 2.0f
            val offset = if (sign % 2 == 0) -times.roundToInt()
            else times.roundToInt()
            val i = initialFocus + offset
            if (i in 0 until columnCount) result[i] = order++
        }
        return result
    }
}
