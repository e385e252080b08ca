/*
 * Checks whether this app's ImeService is enabled and whether it is the current input method, and
 * opens the system input method picker or the input method settings screen. Both checks match the
 * package name and the ImeService class name. On API 34 and above isImeSelected asks the input
 * method manager; below that it compares the secure default_input_method setting with the short
 * flattened component name. The object also holds a mutable keyboard height and InputView
 * reference.
 */
package com.pridador.smartkeyboard.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.service.ImeService
import com.pridador.smartkeyboard.ui.keyboard.InputView

object InputMethodUtil {

    @JvmField
    val serviceClassName: String = ImeService::class.java.name

    /**
     * Matches the form of the default_input_method setting that the pre-34 branch of isImeSelected
     * compares against.
     */
    @JvmField
    val shortServiceName: String = ComponentName(ImeApplication.getContext(), ImeService::class.java).flattenToShortString()

    /**
     * Returns whether this input method is enabled in the system.
     */
    @Suppress("DEPRECATION")
    fun isImeEnabled(): Boolean {
        val context = ImeApplication.getContext()
        val inputMethodManager = context.inputMethodManager()
        return inputMethodManager.enabledInputMethodList.any {
            it.packageName == context.packageName && it.serviceName == serviceClassName
        }
    }

    /**
     * Returns whether this input method is selected as the current input method.
     */
    @Suppress("DEPRECATION")
    fun isImeSelected(): Boolean {
        val context = ImeApplication.getContext()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val inputMethodManager = context.inputMethodManager()
            inputMethodManager.currentInputMethodInfo.let {
                it != null && it.packageName == context.packageName && it.serviceName == serviceClassName
            }
        } else {
            SystemSettings.getSecureSetting("default_input_method") == shortServiceName
        }
    }

    var keyboardHeight: Float = 0f
    @JvmField
    var inputView: InputView? = null
    fun showImePicker() {
        val context = ImeApplication.getContext()
        ReportManager.reportEvent("home_SwitchKeyboard", mutableMapOf("brand" to Build.MANUFACTURER))
        val inputMethodManager = context.inputMethodManager()
        inputMethodManager.showInputMethodPicker()
    }
    fun openInputMethodSettings(context: Context) {
        // Without FLAG_ACTIVITY_NEW_TASK, starting an activity from a non-Activity context such as
        // the application fails.
        val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
