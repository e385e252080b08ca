/*
 * A launcher entry that behaves exactly like SettingsActivity.
 */
package com.pridador.smartkeyboard.ui.activity

class LauncherActivity : SettingsActivity() {}
