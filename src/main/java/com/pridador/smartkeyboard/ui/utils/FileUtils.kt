/*
 * Decodes an image file into a Bitmap and writes a Bitmap to a single JPEG file in the app's cache
 * directory. It returns that file's path, or "" when nothing is written.
 */
package com.pridador.smartkeyboard.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {
    /**
     * 从本地加载为图片
     * @param filePath 本地图片路径
     * @return bitmap
     */
    fun loadBitmap(filePath: String): Bitmap {
        return BitmapFactory.decodeFile(filePath)
    }

    /**
     * Bitmap保存至缓存
     * @param context 上下文
     * @param bitmap 图片
     * @return 保存好的路径
     */

    fun saveBitmapToCache(context: Context, bitmap: Bitmap?): String {
        // A null bitmap returns "" without touching the disk.
        if (bitmap == null) {
            return ""
        }

        var fileOutputStream: FileOutputStream? = null
        try {
            // 保存照片到缓存目录
            val imageFile = File(context.cacheDir, "image.jpg")
            fileOutputStream = FileOutputStream(imageFile)
            // JPEG at quality 100; JPEG has no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)

            // The finally block still runs after this return, so the stream is closed.
            return imageFile.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fileOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Reached only after an IOException, so "" signals failure.
        return ""
    }
}
