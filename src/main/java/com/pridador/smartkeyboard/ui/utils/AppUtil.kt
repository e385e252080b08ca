/*
 * Starts SettingsActivity, either at a destination of the settings_nav graph through a deep-link
 * task stack or plainly. Both paths add FLAG_ACTIVITY_NEW_TASK, which Android needs when starting
 * an activity from a non-Activity context. FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps that task out
 * of the recents list.
 */
package com.pridador.smartkeyboard.ui.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.ui.activity.SettingsActivity

object AppUtil {
    fun navigate(context: Context, dest: Int, arguments: Bundle? = null) {
        val taskStack = NavDeepLinkBuilder(context)
            .setComponentName(SettingsActivity::class.java)
            .setGraph(R.navigation.settings_nav)
            .setDestination(dest)
            .setArguments(arguments)
            .createTaskStackBuilder()
        // Only the root intent of the built stack is started, with the destination and arguments
        // it carries. If editIntentAt returns null, nothing is launched.
        taskStack.editIntentAt(0)?.apply {
            // 在新任务中打开，且不出现在最近任务列表中
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            context.startActivity(this)
        }
    }

    fun openSettings(context: Context) {
        Intent(context, SettingsActivity::class.java).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            )
            context.startActivity(this)
        }
    }

    fun openFeedback(context: Context) {
        navigate(context, R.id.keyboardFeedbackFragment)
    }
}
