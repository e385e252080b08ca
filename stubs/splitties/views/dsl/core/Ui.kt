// Stand-in for the Ui interface and theme wrapping of splitties-views-dsl (Splitties is not served
// here), as the keyboard's popup views use them: a holder of a context and a root view.
package splitties.views.dsl.core

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import androidx.annotation.StyleRes

interface Ui {
    val context: Context
    val root: View
}

/** This context, or one wrapped in [theme] when [theme] is not 0. */
fun Context.wrapCtxIfNeeded(@StyleRes theme: Int): Context =
    if (theme == 0) this else ContextThemeWrapper(this, theme)
