package com.pridador.smartkeyboard.ui.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.pridador.smartkeyboard.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows an import error dialog.
 *
 * @param message the dialog error message.
 * @return the shown import error dialog
 */
suspend fun Context.importErrorDialog(message: String?): AlertDialog = withContext(Dispatchers.Main) {
    // Switches to Main so callers may suspend from any dispatcher while the dialog is built and
    // shown on the UI thread.
    AlertDialog.Builder(this@importErrorDialog)
        .setTitle(R.string.import_error)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .setIconAttribute(android.R.attr.alertDialogIcon)
        .show()
}
