package com.pridador.smartkeyboard.service

import android.content.ClipboardManager
import com.blankj.utilcode.util.Utils
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.database.entry.Clipboard
import com.pridador.smartkeyboard.utils.clipboardManager

/** Keeps what is copied in the clipboard history of the database, for the keyboard's clipboard panel. */
object ClipboardHelper {
    /**
     * Runs on every copy in any app while the process lives. Only the first item is kept as text,
     * and blank text is skipped.
     */
    private val listener = ClipboardManager.OnPrimaryClipChangedListener {
        val clip = Utils.getApp().clipboardManager().primaryClip ?: return@OnPrimaryClipChangedListener
        // coerceToText also turns URI and intent items into text, so those can enter the history
        // too.
        val text = if (clip.itemCount > 0) clip.getItemAt(0).coerceToText(Utils.getApp())?.toString() else null
        if (!text.isNullOrBlank()) DataBaseKT.getDatabase().clipboardDao().insert(Clipboard(text))
    }

    /** Listens to the clipboard; a second call does not add a second listener. */
    fun init() {
        val clipboard = Utils.getApp().clipboardManager()
        clipboard.removePrimaryClipChangedListener(listener)
        clipboard.addPrimaryClipChangedListener(listener)
    }
}
