/*
 * Copies a tree from the APK's assets into a directory on disk. copyAssets treats a path whose
 * asset listing is non-empty as a directory: it creates the matching directory under destParent
 * and recurses into each child. Any other path goes to copyAssetFile, which streams the bytes to
 * destParent/path. Each call catches and prints its own exceptions, so one failed entry does not
 * stop its siblings.
 */
package com.pridador.smartkeyboard.utils

import android.content.Context
import java.io.File
import java.io.FileOutputStream

object AssetUtils {
    /**
     * 拷贝assets目录下的文件夹到指定目录
     */
    @JvmStatic
    fun copyAssets(
        context: Context,
        parent: String,
        path: String,
        destParent: String,
        overwrite: Boolean
    ) {
        val assets = context.assets
        try {
            val fileNames = assets.list(File(parent, path).getPath())
            if (fileNames != null && fileNames.isNotEmpty()) { //目录，递归
                // The directory must exist before its children are copied, because copyAssetFile
                // does not create parent directories.
                val file = File(destParent, path)
                if (!file.exists()) {
                    file.mkdirs()
                }
                for (fileName in fileNames) {
                    // Paths stay relative to parent, so the destination layout mirrors the asset
                    // layout under destParent.
                    val childPath = File(path, fileName).getPath()
                    copyAssets(context, parent, childPath, destParent, overwrite)
                }
            } else { // 如果是文件
                copyAssetFile(context, parent, path, destParent, overwrite)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 拷贝assets目录下的文件，目标已存在且不覆盖时跳过
     */
    fun copyAssetFile(
        context: Context,
        parentAssetPath: String,
        filename: String,
        destParent: String,
        overwrite: Boolean
    ) {
        val assets = context.assets
        try {
            val `is` = assets.open(File(parentAssetPath, filename).getPath())
            val file = File(destParent, filename)
            // The asset is opened before this check, so an existing file is skipped only when its
            // source asset can also be opened.
            if (file.exists() && !overwrite) {
                `is`.close()
                return
            }
            val fos = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var byteCount = 0
            while ((`is`.read(buffer).also { byteCount = it }) != -1) {
                fos.write(buffer, 0, byteCount)
            }
            `is`.close()
            fos.flush()
            fos.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
