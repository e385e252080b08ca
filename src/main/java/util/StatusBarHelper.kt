package util

import android.app.Activity
import android.graphics.Color

/** Lets the login sheet's dim background reach under a transparent status bar. */
object StatusBarHelper {
    fun setup(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
