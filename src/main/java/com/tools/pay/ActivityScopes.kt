package com.tools.pay

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** Where the pay channels run their work: the activity's lifecycle, or the app's scope without one. */
object ActivityScopes {
    val appScope: CoroutineScope = MainScope()

    fun scopeFor(activity: Activity?): CoroutineScope =
        (activity as? ComponentActivity)?.lifecycleScope ?: appScope
}
