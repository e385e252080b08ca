// Stand-in for the outside SDK bootstrap that the older splash screen calls (sdk.SdkInitializer:
// ads/analytics set-up, a service that is not rebuilt here). Written from SplashActivity: preInit
// hands on to its callback at once, init records the start in the log.
package sdk

import android.app.Activity
import android.content.Context
import android.util.Log

object SdkInitializer {
    fun preInit(activity: Activity, onReady: () -> Unit) {
        Log.i("SdkInitializer", "preInit ${activity.javaClass.simpleName}")
        onReady()
    }

    fun init(context: Context) {
        Log.i("SdkInitializer", "init ${context.packageName}")
    }
}
