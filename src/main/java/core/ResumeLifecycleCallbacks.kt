package core

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Hears each activity that resumes; the pay channels use it to learn that the user came back. */
class ResumeLifecycleCallbacks(private val onResume: (Activity) -> Unit) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) = onResume(activity)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
