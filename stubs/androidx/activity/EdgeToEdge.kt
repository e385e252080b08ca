// Stand-in for enableEdgeToEdge() of androidx.activity 1.8+, which can't be used here (its AndroidX
// core >= 1.7 breaks Debian's aapt). Written from the callers: it lays the activity out under
// transparent system bars through WindowCompat, with dark bar icons unless the app is in night mode.
@file:JvmName("EdgeToEdge")

package androidx.activity

import android.content.res.Configuration
import android.graphics.Color
import androidx.core.view.WindowCompat

fun ComponentActivity.enableEdgeToEdge() {
    val night = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
    WindowCompat.getInsetsController(window, window.decorView)?.run {
        isAppearanceLightStatusBars = !night
        isAppearanceLightNavigationBars = !night
    }
}
