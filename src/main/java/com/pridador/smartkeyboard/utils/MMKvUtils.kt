/*
 * Wraps one MMKV store for typed key-value settings, plus helpers that write and read small UTF-8
 * text files. Builder.build must run first: it checks the context and calls initMmkv, which sets
 * the MMKV root under filesDir/mmkv, records the text-file folder and opens the store by mmkvId.
 * Until then mmkv stays null, so every put, remove and clear does nothing and every getter returns
 * its default. The file helpers switch to the IO dispatcher for their disk work.
 */
package com.pridador.smartkeyboard.utils

import android.content.Context
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MMKvUtils {

    /**
     * Null until Builder.build runs, and every accessor below checks it first.
     */
    var mmkv: MMKV? = null
    val mmkvId = "pridador"
    /**
     * getFileString looks up its files in this folder, so the value stays empty until
     * initialization.
     */
    var mmkvFilesDir = ""
        private set

    private fun initMmkv(builder: Builder) {
        val context = builder.context
        val rootDir = context.filesDir.absolutePath + File.separator + "mmkv"
        // Same base as rootDir with an extra files folder; only the path is recorded here, and no
        // directory is created.
        mmkvFilesDir = context.filesDir.absolutePath + File.separator + "mmkv" + File.separator + "files"
        // MMKV must be initialized before any store is opened.
        MMKV.initialize(context, rootDir)
        // Multi-process mode lets other processes of the app share this same store.
        mmkv = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE)
    }

    fun clear() {
        if (mmkv != null) mmkv!!.clearAll()
    }

    fun putBoolean(key: String, value: Boolean) {
        if (mmkv != null) mmkv!!.encode(key, value)
    }

    fun putLong(key: String, value: Long) {
        if (mmkv != null) mmkv!!.encode(key, value)
    }

    fun putInt(key: String, value: Int) {
        if (mmkv != null) mmkv!!.encode(key, value)
    }

    fun putString(key: String, value: String) {
        if (mmkv != null) mmkv!!.encode(key, value)
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return if (mmkv != null) mmkv!!.decodeBool(key, defValue) else defValue
    }

    fun getInt(key: String, defValue: Int = 0): Int {
        return if (mmkv != null) mmkv!!.decodeInt(key, defValue) else defValue
    }

    fun getLong(key: String, defValue: Long): Long {
        return if (mmkv != null) mmkv!!.decodeLong(key, defValue) else defValue
    }

    fun getString(key: String, defValue: String = ""): String {
        // decodeString is nullable in its signature, so the elvis keeps the return type non-null;
        // for example, a missing key with the default "" gives "".
        return if (mmkv != null) mmkv!!.decodeString(key, defValue) ?: defValue else defValue
    }

    /** Stores a Boolean, Int or Long as such and anything else as its text; null removes the key. */
    fun put(key: String, value: Any?) {
        // For example, put("k", 1.5f) stores the text "1.5", which only a string getter can read
        // back.
        when (value) {
            null -> remove(key)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            else -> putString(key, value.toString())
        }
    }

    fun getNullableString(key: String): String? {
        // Unlike getString, an absent key gives null, so callers can tell a missing value from an
        // empty one.
        return if (mmkv != null) mmkv!!.decodeString(key, null) else null
    }

    fun remove(key: String) {
        if (mmkv != null) mmkv!!.remove(key)
    }


    @Throws(IOException::class)
    suspend fun writeFileString(f: File, data: String?) {
        withContext(Dispatchers.IO) {
            if (!f.exists()) {
                f.createNewFile()
            }
            // FileOutputStream truncates the file, so existing content is replaced rather than
            // appended to.
            val writer = OutputStreamWriter(FileOutputStream(f), "UTF-8")
            writer.write(data)
            writer.flush()
            writer.close()
        }
    }

    suspend fun getFileString(fileName: String): String {
        val filePath = File(mmkvFilesDir, "$fileName.txt")
        // A missing file returns "" straight away, without switching dispatchers.
        if (!filePath.exists()) return ""
        val builder = StringBuilder()
        withContext(Dispatchers.IO) {
            try {
                InputStreamReader(
                    FileInputStream(
                        File(
                            mmkvFilesDir,
                            "$fileName.txt"
                        )
                    )
                ).buffered().use { reader ->
                    reader.forEachLine {
                        // forEachLine strips line terminators and nothing is appended in their
                        // place, so "a\nb" comes back as "ab".
                        builder.append(it)
                    }
                }
            } catch (e: java.lang.Exception) {
                // Any read error is printed, and whatever text was read before it is still
                // returned.
                e.printStackTrace()
            }
        }
        return builder.toString()
    }


    class Builder {

        @JvmField
        var appContext: Context? = null

        /**
         * Throws if it is read before setContext; build checks for this before calling initMmkv.
         */
        val context: Context
            get() = appContext!!

        fun setContext(context: Context): Builder {
            this.appContext = context
            return this
        }

        /**
         * Calling build again reinitializes MMKV and replaces mmkv with a newly opened store.
         */
        fun build() {
            if (appContext == null) {
                throw IllegalStateException("context is null")
            }
            initMmkv(this)
        }
    }
}
