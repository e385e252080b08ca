/*
 * Looks up a Settings.Secure string by name through ImeApplication's shared context, and yields
 * null when the setting is absent.
 */
package com.pridador.smartkeyboard.utils

import android.provider.Settings
import com.pridador.smartkeyboard.application.ImeApplication

object SystemSettings {
    fun getSecureSetting(name: String): String? {
        val activity = ImeApplication.context

        return Settings.Secure.getString(activity.contentResolver, name)
    }
}
