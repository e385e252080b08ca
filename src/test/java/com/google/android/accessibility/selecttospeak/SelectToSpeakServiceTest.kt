package com.google.android.accessibility.selecttospeak

import android.provider.Settings
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.pridador.smartkeyboard.entity.ChatAction
import com.pridador.smartkeyboard.entity.ChatCompletionsHelper
import com.pridador.smartkeyboard.net.apiService
import com.pridador.smartkeyboard.startStandInServer
import com.pridador.smartkeyboard.stopStandIn
import com.pridador.smartkeyboard.utils.AccessibilityUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's accessibility service: found enabled in the secure settings under its declared name, it
 * reads the chat on screen, and a heart-mode request carries that chat to the backend (stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class SelectToSpeakServiceTest {

    private fun node(text: String? = null, editable: Boolean = false) = AccessibilityNodeInfo.obtain().also {
        it.text = text
        it.isEditable = editable
    }

    @Test
    fun heartModeSendsTheChatOnScreenWithTheUsersText() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(AccessibilityUtils.instance.isAccessibilityServiceEnabled(app))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            app.packageName + "/" + AccessibilityUtils.instance.getAccessibilityServiceName())
        assertTrue(AccessibilityUtils.instance.isAccessibilityServiceEnabled(app))

        // The chat: two messages and the chat app's own input field, which is not read.
        val root = node().also { r -> listOf(node("在吗"), node("周末一起看电影吗？"), node("我的草稿", editable = true)).forEach { shadowOf(r).addChild(it) } }
        val service = Robolectric.setupService(SelectToSpeakService::class.java)
        shadowOf(service).setRootInActiveWindow(root)
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED))
        SelectToSpeakService.s("p-1")

        val params = ChatCompletionsHelper.getHeartTextMessage("friend", "好呀", ChatAction.reply)
        assertEquals(listOf("在吗", "周末一起看电影吗？", "好呀"), params.messages.map { it.content })
        assertEquals("p-1", params.client_persona_id)

        val server = startStandInServer()
        try {
            val result = runBlocking { apiService.chatCompletions(params) }.data
            assertEquals("好的。收到，「好呀」我记下了。", result.items[0].message.content)
        } finally {
            server.stopStandIn()
        }
    }
}
