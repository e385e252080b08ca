/*
 * Decodes the image file at a path and, if that fails and a Uri is given, decodes it through the
 * app's content resolver.
 */
package com.pridador.smartkeyboard.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.pridador.smartkeyboard.application.ImeApplication

object FileUtils {
    fun loadBitmap(path: String, uri: Uri?): Bitmap {
        var bitmap = BitmapFactory.decodeFile(path)
        if (bitmap == null && uri != null) {
            val resolver = ImeApplication.getContext().contentResolver
            bitmap = BitmapFactory.decodeStream(resolver.openInputStream(uri))
        }
        // Throws if neither decode produced a bitmap.
        return bitmap!!
    }
}
