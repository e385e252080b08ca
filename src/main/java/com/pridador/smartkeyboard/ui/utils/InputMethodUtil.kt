/*
 * Reports whether this app's keyboard service is enabled and whether it is the current default,
 * and opens the system picker or input method settings so the user can change either. Both checks
 * identify the service by package name plus class name, through the application context.
 */
package com.pridador.smartkeyboard.ui.utils

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.DeviceUtils
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.service.ImeService
import com.pridador.smartkeyboard.utils.SystemSettings
import com.pridador.smartkeyboard.utils.inputMethodManager
import com.pridador.smartkeyboard.ui.keyboard.InputView

/**
 * Lint is silenced because this singleton keeps a view in inputView for as long as the process
 * runs, unless a caller clears it.
 */
@SuppressLint("StaticFieldLeak")
object InputMethodUtil {
    @JvmField
    var inputView: InputView? = null

    @JvmField
    val imeServiceClassName: String = ImeService::class.java.name
    /**
     * This is the short form of the component name, compared with the secure setting string on
     * older systems.
     */
    @JvmField
    val imeComponentName: String =
        ComponentName(ImeApplication.context, ImeService::class.java).flattenToShortString()

    fun isImeEnabled() = ImeApplication.context.inputMethodManager.enabledInputMethodList.any {
        it.packageName == ImeApplication.context.packageName && it.serviceName == imeServiceClassName
    }

    /**
     * currentInputMethodInfo is available only from API 34 and can be null, so null is checked
     * before the fields are compared.
     */
    fun isDefaultInputMethod() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        ImeApplication.context.inputMethodManager.currentInputMethodInfo.let {
            it != null
                    && it.packageName == ImeApplication.context.packageName
                    && it.serviceName == imeServiceClassName
        }
    } else {
        // Older systems only expose the current IME through the secure setting
        SystemSettings.getString("default_input_method") == imeComponentName
    }

    fun showInputMethodPicker2() {
        ReportManager.report("home_SwitchKeyboard", mutableMapOf("brand" to DeviceUtils.getManufacturer()))
        ImeApplication.context.inputMethodManager.showInputMethodPicker()
    }

    fun openInputMethodSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}
