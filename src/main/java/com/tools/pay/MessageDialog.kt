package com.tools.pay

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** A message with one button, e.g. why a payment failed. */
class MessageDialog(private val activity: Activity) {
    /**
     * Stays empty unless withMessage is called before show.
     */
    private var message: String = ""
    private var button: String? = null
    private var onClick: DialogInterface.OnClickListener? = null

    fun withMessage(message: String) = apply { this.message = message }

    /**
     * Later calls replace the earlier text and listener. There is one button only.
     */
    fun withButton(text: String, listener: DialogInterface.OnClickListener?) = apply {
        button = text
        onClick = listener
    }

    /**
     * Without withButton the positive button gets a null text and a null listener. Each call
     * builds and shows a new dialog.
     */
    fun show(): AlertDialog = AlertDialog.Builder(activity)
        .setMessage(message)
        .setPositiveButton(button, onClick)
        .show()
}
