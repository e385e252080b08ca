/*
 * Binds cb_text, skipping setText when the current text already equals the new one.
 */
package com.pridador.smartkeyboard.ui.view.btn

import androidx.databinding.BindingAdapter

@BindingAdapter("cb_text")
fun CommonButton.bindCbText(text: CharSequence?) {
    if (this.text != text) {
        setText(text)
    }
}
