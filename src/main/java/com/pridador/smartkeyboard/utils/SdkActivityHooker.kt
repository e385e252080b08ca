/*
 * Applies edge-to-edge layout and a refresh-on-pause step only to two pay SDK activity classes,
 * matched by their fully qualified class name. enableEdgeToEdge switches a matching activity to
 * edge-to-edge and puts an insets listener on its decor view that pads it by the system bar
 * insets. hookActivityOnPause launches PaySdk.refresh() in Data.appScope() when a matching
 * activity pauses.
 */
package com.pridador.smartkeyboard.utils

import android.app.Activity
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch

object SdkActivityHooker {

    private val hookedActivityClasses = listOf(
        "com.tools.pay.ui.SubInfoActivity",
        "com.tools.pay.ui.SubRecordActivity"
    )

    fun onActivityCreated(activity: Activity) {
    }

    fun enableEdgeToEdge(activity: Activity) {
        // Exact name comparison, so subclasses of the listed activities are not matched.
        if (!hookedActivityClasses.contains(activity.javaClass.name)) return
        (activity as AppCompatActivity).enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(
            activity.window.decorView,
        ) { view, insets ->
            view.applyInsetsPadding(insets)
        }
    }

    fun hookActivityOnPause(activity: Activity) {
        if (hookedActivityClasses.contains(activity.javaClass.name)) {
            Data.appScope().launch {
                PaySdk.refresh()
            }
        }
    }

    // Pads the view by the system bar insets so content stays clear of them in edge-to-edge mode.
    private fun View.applyInsetsPadding(insets: WindowInsetsCompat): WindowInsetsCompat {
        val innerPadding = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        setPadding(innerPadding.left, innerPadding.top, innerPadding.right, innerPadding.bottom)
        // Returned unconsumed, so child views still receive the insets.
        return insets
    }
}
