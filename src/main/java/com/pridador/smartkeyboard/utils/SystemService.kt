/*
 * Extension functions that fetch platform services from any Context through ContextCompat. Each
 * one asserts a non-null result with !!, so a service that is unavailable throws a
 * NullPointerException instead of returning null.
 */
package com.pridador.smartkeyboard.utils

import android.content.ClipboardManager
import android.content.Context
import android.media.AudioManager
import android.os.Vibrator
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

fun Context.inputMethodManager() = ContextCompat.getSystemService(this, InputMethodManager::class.java)!!


fun Context.clipboardManager() = ContextCompat.getSystemService(this, ClipboardManager::class.java)!!

fun Context.vibrator() = ContextCompat.getSystemService(this, Vibrator::class.java)!!

fun Context.audioManager() = ContextCompat.getSystemService(this, AudioManager::class.java)!!
