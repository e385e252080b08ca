package com.pridador.smartkeyboard.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

/** The device's screenshots, read from the media store (images whose folder is a screenshots one). */
object ScreenshotUtils {

    fun getContentUri(): Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /** The newest screenshots first, at most [limit]; none when the store can't be read. */
    fun getRecentScreenshots(context: Context, limit: Int): List<Uri> {
        val uris = mutableListOf<Uri>()
        // RELATIVE_PATH exists from Android 10 (Q) on. Older versions match on the file path in
        // DATA.
        val pathColumn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.RELATIVE_PATH else MediaStore.Images.Media.DATA
        val selection = "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} LIKE ? OR $pathColumn LIKE ?"
        try {
            context.contentResolver.query(
                getContentUri(), arrayOf(MediaStore.Images.Media._ID), selection, arrayOf("%Screenshot%", "%Screenshot%"),
                "${MediaStore.Images.Media.DATE_ADDED} DESC"
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                // Stops after limit rows; a limit of 0 or less returns none.
                while (uris.size < limit && cursor.moveToNext()) {
                    uris += ContentUris.withAppendedId(getContentUri(), cursor.getLong(idColumn))
                }
            }
        } catch (e: Exception) {
            // Any failure returns the uris read so far, which may be none.
            e.printStackTrace()
        }
        return uris
    }
}
