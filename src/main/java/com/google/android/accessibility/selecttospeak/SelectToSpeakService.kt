package com.google.android.accessibility.selecttospeak

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.pridador.smartkeyboard.entity.ChatAction
import com.pridador.smartkeyboard.entity.ChatCompletionsParams
import com.pridador.smartkeyboard.entity.ChatRole
import com.pridador.smartkeyboard.entity.Message
import com.pridador.smartkeyboard.utils.MMKvUtils

/**
 * The app's own accessibility service (declared in the manifest under this class name, which
 * utils.AccessibilityUtils looks for): while the user has it on, it reads the texts of the chat on
 * screen, so that the keyboard's heart mode answers the chat and not only the text given to it.
 */
class SelectToSpeakService : AccessibilityService() {

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        val root = rootInActiveWindow ?: return
        val texts = mutableListOf<String>()
        collect(root, texts)
        screenTexts = texts.takeLast(MAX_TEXTS)
    }

    private fun collect(node: AccessibilityNodeInfo, into: MutableList<String>) {
        node.text?.toString()?.trim()?.takeIf { it.isNotEmpty() && !node.isEditable }?.let { into += it }
        for (i in 0 until node.childCount) node.getChild(i)?.let { collect(it, into) }
    }

    override fun onInterrupt() {}

    companion object {
        private const val MAX_TEXTS = 20

        /** The texts last read from the screen, in screen order. */
        @Volatile
        var screenTexts: List<String> = emptyList()
            private set

        /** The chat partner's persona, once the server made one (auto chat). */
        @Volatile
        private var personaKey: String? = null

        /**
         * A heart-mode request: the chat read from the screen, then [resultText]; null while
         * nothing was read (the caller then sends the text alone).
         */
        @JvmStatic
        fun f(selectId: String, resultText: String, type: ChatAction): ChatCompletionsParams? {
            val texts = screenTexts
            if (texts.isEmpty()) return null
            return ChatCompletionsParams(
                sug_id = selectId,
                client_persona_id = personaKey,
                action = type,
                gender = MMKvUtils.getString("Sex", "MALE"),
                birthday = MMKvUtils.getString("BirthdayStr"),
                messages = (texts + resultText).filter { it.isNotEmpty() }.map { Message("", it, ChatRole.user) }
            )
        }

        /** Keeps the chat partner's persona key for the next heart-mode requests. */
        @JvmStatic
        fun s(key: String?) {
            personaKey = key
        }
    }
}
