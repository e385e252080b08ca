/*
 * Manages the popups drawn above keys in one shared overlay `FrameLayout`: at most one preview
 * bubble (`PopupEntryUi`) and at most one multi-key container. `showPopup` shows or blanks the
 * bubble, then collects extra keys for the label; if there are any it opens a keyboard popup,
 * otherwise it dismisses everything. A dismissed bubble goes back to a pool for reuse, while a
 * dismissed container is simply dropped. Both kinds are placed with a bottom gravity and a bottom
 * margin built from the keyboard height, a bottom offset and the key's top edge. A single shared
 * instance lives in the companion.
 */
package com.pridador.smartkeyboard.view.popup

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.Utils
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.config.key.KeyUIStyleManager
import com.pridador.smartkeyboard.config.key.KeyUiPrefs
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.prefs.AppPrefs
import com.pridador.smartkeyboard.prefs.behavior.PopupMenuMode
import splitties.views.dsl.core.wrapCtxIfNeeded
import java.util.LinkedList

internal class PopupComponent {
    private var currentContainer: PopupContainerUi? = null
    private var currentEntry: PopupEntryUi? = null
    /**
     * Detached bubbles; `showEntry` polls here before building a new one.
     */
    private val entryPool = LinkedList<PopupEntryUi>()

    /**
     * Computed once, on first use, from the key radius; later changes to that preference are not
     * picked up.
     */
    val keyHeight by lazy { computeKeyHeight() }

    val overlay by lazy { createOverlayLayer() }

    fun containsTouch(x: Float, y: Float): Boolean {
        // With no open container, no touch counts as inside.
        return currentContainer?.containsPoint(x, y) ?: false
    }

    fun dismissAll() {
        dismissContainer()
        // The field is cleared before the view is removed, and the bubble is then pooled so the
        // next `showEntry` reuses it.
        currentEntry?.run {
            currentEntry = null
            overlay.removeView(root)
            entryPool.add(this)
        }
    }

    fun dismissContainer() {
        currentContainer?.run {
            currentContainer = null
            overlay.removeView(root)
        }
    }

    fun onScroll(distanceX: Float) {
        currentContainer?.onScroll(distanceX)
    }

    fun showKeyboardPopup(
        keys: Array<String>,
        bounds: Rect
    ) {
        val environment = EnvironmentSingleton.getInstance()
        // Column width is a tenth of the content width, for example 1080 px gives 108 px.
        val wp = environment.contentWidth / 10
        currentContainer = PopupKeyboardUi(bounds, { dismissAll() }, keyHeight, wp, keys).run {
            overlay.addView(
                root,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM
                    val prefs = AppPrefs.getInstance()
                    // 悬浮模式下使用另一套底部偏移
                    var by = if (!environment.isFloatMode) (
                            prefs.keyboardSetting.keyboardBottomPadding.getValue() +
                                    environment.keyboardType +
                                    (if (prefs.keyboardSetting.functionRowEnabled.getValue()) environment.functionRowHeight else 0)
                            ) else environment.smallRowHeight
                    // The margin is measured up from the overlay bottom: keyboard height 700,
                    // offset 50 and key top 200 give 550.
                    bottomMargin = environment.keyboardHeight + by - bounds.top
                    // `columnOffset` belongs to the new container and shifts it so its columns
                    // line up over the key.
                    leftMargin = bounds.left + columnOffset
                }
            )
            // Runs before `this` is stored in `currentContainer`, so it removes the previous
            // container and not the one just added.
            dismissContainer()
            this
        }
    }

    fun onKeyDrag(mCurrentKey: SoftKey, bounds: Rect, distanceY: Float) {
    }

    fun showPopup(label: String, labelSmall: String, bounds: Rect) {
        val entry = currentEntry
        if (entry != null) {
            // An existing bubble is blanked and kept in place rather than rebuilt.
            entry.setText("")
        } else {
            showEntry("", bounds)
        }
        // Keys for `labelSmall` from `smallPresets` come first, then those for `label` from
        // `presets`; a missing lookup contributes an empty array.
        var keys = smallPresets[labelSmall] ?: emptyArray()
        val presetKeys = presets[label] ?: emptyArray()
        keys = keys + presetKeys
        if (keys.isNotEmpty()) {
            showKeyboardPopup(keys, bounds)
        } else {
            dismissAll()
        }
    }

    fun showEntry(content: String, bounds: Rect) {
        // If a bubble is already shown, only its time and text change; `bounds` is ignored, so it
        // stays where it was first placed.
        currentEntry?.run {
            setShowTime(System.currentTimeMillis())
            setText(content)
            return
        }
        val entry = entryPool.poll() ?: PopupEntryUi(Utils.getApp())
        entry.run {
            setShowTime(System.currentTimeMillis())
            applyTheme(KeyUIStyleManager.currentStyle(), keyHeight)
            setText(content)
        }
        val w = bounds.width()
        val h = popupHeight(bounds)
        val environment = EnvironmentSingleton.getInstance()
        val prefs = AppPrefs.getInstance()
        // 悬浮模式下使用另一套底部偏移
        val by = if (!environment.isFloatMode) (
                prefs.keyboardSetting.keyboardBottomPadding.getValue() +
                        environment.keyboardType +
                        (if (prefs.keyboardSetting.functionRowEnabled.getValue()) environment.functionRowHeight else 0)
                ) else environment.smallRowHeight
        overlay.addView(
            entry.root,
            FrameLayout.LayoutParams(
                w,
                h
            ).apply {
                gravity = Gravity.BOTTOM
                bottomMargin = environment.keyboardHeight + by - bounds.top
                leftMargin = bounds.left
            }
        )
        currentEntry = entry
    }

    val popupState: Pair<PopupMenuMode, String>
        get() {
            // With no container open, the state is `None` with an empty string.
            return currentContainer?.menuState ?: Pair(PopupMenuMode.None, "")
        }

    companion object {
        private var instance: PopupComponent? = null

        /**
         * Creates the instance on the first call, and every later call returns that same object.
         */
        fun getOrCreateInstance(): PopupComponent? {
            if (instance == null) {
                instance = PopupComponent()
            }
            return instance
        }

        fun requireInstance(): PopupComponent {
            return getOrCreateInstance()!!
        }

        private fun createOverlayLayer(): FrameLayout {
            // Layout direction is forced to left-to-right so `leftMargin` always counts from the
            // left edge; the layer is neither clickable nor focusable.
            return FrameLayout(Utils.getApp().wrapCtxIfNeeded(0)).apply {
                id = View.NO_ID
                layoutDirection = View.LAYOUT_DIRECTION_LTR
                isClickable = false
                isFocusable = false
            }
        }

        /** A key's height, or over the top row only the bar's: the keyboard's window ends at the bar's top. */
        fun popupHeight(bounds: Rect) = minOf(bounds.height(), bounds.top + EnvironmentSingleton.getInstance().barHeight)

        private fun computeKeyHeight(): Float {
            return KeyUiPrefs.keyRadius().toFloat()
        }
    }
}
