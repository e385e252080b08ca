/*
 * Singleton helper that checks whether one accessibility service belonging to this app is enabled,
 * and copies text to the clipboard.
 */
package com.pridador.smartkeyboard.utils

import android.content.ClipData
import android.content.Context
import android.provider.Settings

class AccessibilityUtils {

    companion object {
        val instance: AccessibilityUtils = AccessibilityUtils()
    }

    // 辅助功能服务的名字，用于判断服务是否开启
    fun getAccessibilityServiceName(): String {
        return "com.google.android.accessibility.selecttospeak.SelectToSpeakService"
    }

    // 判断辅助功能是否开启
    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        val string = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        val service = context.packageName + "/" + getAccessibilityServiceName()
        // The setting lists enabled services as package/class entries and is null when none are
        // set; a plain substring test looks for this app's entry.
        return string != null && string.contains(service)
    }

    // 复制文本到剪贴板
    fun copyText(context: Context, text: String) {
        context.clipboardManager().setPrimaryClip(ClipData.newPlainText("", text))
    }

}
