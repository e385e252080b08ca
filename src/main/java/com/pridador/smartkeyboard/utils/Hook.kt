package com.pridador.smartkeyboard.utils

import android.content.ContentResolver
import android.provider.Settings

/** Reads of the system settings that screens watch (FloatingHelpActivity: the default input method). */
object Hook {
    fun getSecureString(resolver: ContentResolver, name: String): String? = Settings.Secure.getString(resolver, name)
}
