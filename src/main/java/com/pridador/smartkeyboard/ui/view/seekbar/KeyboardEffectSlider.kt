package com.pridador.smartkeyboard.ui.view.seekbar

import android.content.Context
import android.util.AttributeSet

/**
 * Level slider of the key sound and vibration settings: levels 0 (off) to 2 unless the layout
 * says otherwise, with one listener that a later [setOnValueChangeListener] replaces.
 */
class KeyboardEffectSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EffectSlider(context, attrs, 0f, 2f) {
    private var listener: OnChangeListener? = null

    init {
        // Registered once; the forwarder reads the current listener, so replacing or clearing it
        // needs no new registration.
        addOnChangeListener { slider, value, fromUser -> listener?.onValueChange(slider, value, fromUser) }
    }

    fun setOnValueChangeListener(listener: OnChangeListener?) {
        this.listener = listener
    }
}
