/*
 * Keeps two EmojiCompat instances, one with replace-all on and one with it off, and picks one per
 * editor. init must run before any other call, because it builds both and loads them in the
 * background. readEditorExtras records what the current editor asks for. getEmojiCompatFlow
 * returns the matching instance as a StateFlow that stays null until loading ends, and
 * isEmojiSupported falls back to the system font.
 */
package com.pridador.smartkeyboard.emoji

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.inputmethod.EditorInfo

import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object ImeEmojiCompat {

    private val scope = CoroutineScope(Dispatchers.Default.plus(SupervisorJob()))

    private lateinit var instanceNoReplace: InstanceHandler
    private lateinit var instanceReplaceAll: InstanceHandler


    private var replaceAll = false
    private var metadataVersion = 0
    private lateinit var systemFontPaint: Paint

    fun init(context: Context) {
        systemFontPaint = Paint().also { it.typeface = Typeface.DEFAULT }
        instanceNoReplace = InstanceHandler(context, false)
        instanceReplaceAll = InstanceHandler(context, true)
        // Separate launches load both instances in parallel on the Default dispatcher, and
        // SupervisorJob keeps one failed load from cancelling the other.
        scope.launch {
            instanceNoReplace.load()
        }
        scope.launch {
            instanceReplaceAll.load()
        }
    }

    class InstanceHandler(
        context: Context,
        replaceAll: Boolean
    ) {
        private val initCallback = object : EmojiCompat.InitCallback() {
            override fun onInitialized() {
                super.onInitialized()
                // The instance is published only after its metadata is loaded, so collectors see
                // null until then.
                emojiState.value = emojiCompat
            }
        }
        private val config = DefaultEmojiCompatConfig.create(context)?.apply {
            setReplaceAll(replaceAll)
            // With the manual strategy nothing loads until load() is called, which init does.
            @Suppress("DEPRECATION")
            setMetadataLoadStrategy(EmojiCompat.LOAD_STRATEGY_MANUAL)
            registerInitCallback(initCallback)
        }
        /**
         * EmojiCompat.reset also makes each new instance the process default, so after init the
         * replace-all one is the default until getEmojiCompatFlow resets it.
         */
        private val emojiCompat: EmojiCompat? = config?.let { EmojiCompat.reset(it) }
        val emojiState: MutableStateFlow<EmojiCompat?> = MutableStateFlow(null)

        fun load() {
            emojiCompat?.load()
        }
    }

    fun readEditorExtras(editorInfo: EditorInfo?) {
        this.metadataVersion = editorInfo?.extras?.getInt(EmojiCompat.EDITOR_INFO_METAVERSION_KEY, 0) ?: 0
        this.replaceAll = editorInfo?.extras?.getBoolean(EmojiCompat.EDITOR_INFO_REPLACE_ALL_KEY, false) ?: false
    }

    @SuppressLint("RestrictedApi")
    fun getEmojiCompatFlow(setAsDefaultInstance: Boolean = true): StateFlow<EmojiCompat?> {
        val instanceHandler = if (replaceAll) instanceReplaceAll else instanceNoReplace
        // Only an instance that has finished loading is made the default; while it is still
        // loading, the caller gets the flow holding null and nothing is reset.
        return instanceHandler.emojiState.also { flow ->
            flow.value?.let { compat ->
                if (setAsDefaultInstance) EmojiCompat.reset(compat)
            }
        }
    }

    fun isEmojiSupported(emojiCompat: EmojiCompat?, emoji: String): Boolean {
        // A null emojiCompat, or any result other than supported, falls through to the system
        // font's glyph check.
        if (emojiCompat?.getEmojiMatch(emoji, metadataVersion) == EmojiCompat.EMOJI_SUPPORTED) {
            return true
        } else {
            // EmojiCompat 不支持时回退到系统字体判断
            return systemFontPaint.hasGlyph(emoji)
        }
    }
}
