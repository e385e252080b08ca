package com.pridador.smartkeyboard.ui.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.entity.keyboard.SoftKeyToggle
import com.pridador.smartkeyboard.entity.keyboard.SoftKeyboard
import com.pridador.smartkeyboard.prefs.behavior.PopupMenuMode
import com.pridador.smartkeyboard.service.ImeService
import com.pridador.smartkeyboard.utils.DevicesUtils
import com.pridador.smartkeyboard.view.popup.PopupComponent

/**
 * A view of one soft keyboard: it tracks the pressed key, shows its pop-up preview and hands the
 * released key to the input view. Subclasses draw the keys.
 */
abstract class BaseKeyboardView(context: Context) : View(context) {
    var mSoftKeyboard: SoftKeyboard? = null
    protected val mDirtyRect = Rect()
    /**
     * Areas to redraw collect in mDirtyRect by union until a subclass draws them; mDrawPending
     * says that something is waiting.
     */
    protected var mDrawPending = false
    var mService: ImeService? = null
    /** Receives each key that is tapped. */
    var responseKeyEvent: InputView? = null
    private var currentKey: SoftKey? = null
    /** Where the held key's popup opened (null: none open); moving from there chooses in it. */
    private var popupX: Float? = null
    private var lastX = 0f
    private val longPressHandler = Handler(Looper.getMainLooper())

    /** A held key shows its popup (PopupComponent's presets by its text and its small label), if it has one. */
    private val longPress = Runnable {
        // The key may have been released before the timeout; then there is nothing to show.
        val key = currentKey ?: return@Runnable
        val popup = PopupComponent.requireInstance()
        val bounds = Rect(key.keyLeft(), key.keyTop(), key.keyRight(), key.keyBottom())
        popup.showPopup(responseKeyEvent?.keyText(key) ?: key.keyLabel(), key.topLabel().orEmpty(), bounds)
        // Only a text popup is chosen in by moving. popupX keeps the finger's x at opening, and
        // ACTION_MOVE offsets are measured from it.
        if (popup.popupState.first == PopupMenuMode.Text) popupX = lastX
    }

    /**
     * Throws a NullPointerException until setSoftKeyboard has run.
     */
    val softKeyboard: SoftKeyboard get() = mSoftKeyboard!!

    open fun releaseBuffers() {}

    abstract fun findKeyAt(x: Int, y: Int): SoftKey?

    abstract fun redrawInvalidated(key: SoftKey?)

    open fun setSoftKeyboard(softSkb: SoftKeyboard) {
        mSoftKeyboard = softSkb
    }

    fun invalidateAllKeys() {
        mDirtyRect.union(0, 0, width, height)
        mDrawPending = true
        invalidate()
    }

    fun invalidateKey(key: SoftKey) {
        mDirtyRect.union(key.keyLeft(), key.keyTop(), key.keyRight(), key.keyBottom())
        mDrawPending = true
        invalidate()
    }

    fun onToggleChanged(key: SoftKeyToggle) = invalidateKey(key)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Kept on every event, because the long-press runnable runs later, outside any touch
        // event, and needs the finger's position.
        lastX = event.x
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A touch that misses every key is consumed and ignored; ACTION_UP then finds no
                // currentKey and does nothing.
                val key = findKeyAt(event.x.toInt(), event.y.toInt()) ?: return true
                currentKey = key
                key.setPressed(true)
                invalidateKey(key)
                DevicesUtils.tryPlayKeyDown(key)
                DevicesUtils.tryVibrate(this)
                // Only keys with a label and no icon show the press preview.
                if (key.keyLabel().isNotEmpty() && key.keyIcon() == null) {
                    val bounds = Rect(key.keyLeft(), key.keyTop(), key.keyRight(), key.keyBottom())
                    PopupComponent.requireInstance().showEntry(responseKeyEvent?.keyText(key) ?: key.keyLabel(), bounds)
                }
                // After the system's long-press timeout the popup opens, unless ACTION_UP or
                // ACTION_CANCEL removes the callback first.
                longPressHandler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout().toLong())
            }
            // The offset from where the popup opened, e.g. a finger 30 px right of that point
            // gives onScroll(30f).
            MotionEvent.ACTION_MOVE -> popupX?.let { PopupComponent.requireInstance().onScroll(event.x - it) }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val key = currentKey ?: return true
                currentKey = null
                key.setPressed(false)
                invalidateKey(key)
                longPressHandler.removeCallbacks(longPress)
                // After a popup, lifting types the one chosen in it instead of the key.
                val chosen = popupX?.let { PopupComponent.requireInstance().popupState.second }
                popupX = null
                PopupComponent.requireInstance().dismissAll()
                // ACTION_CANCEL clears the press but types nothing. A popup choice is typed as a
                // new SoftKey made from its text.
                if (event.actionMasked == MotionEvent.ACTION_UP) responseKeyEvent?.responseKeyEvent(chosen?.let { SoftKey(it) } ?: key)
            }
        }
        // Always true, so this view receives the rest of the gesture, misses included.
        return true
    }
}
