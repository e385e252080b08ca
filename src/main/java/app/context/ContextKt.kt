/*
 * Wraps a context in a theme only when a non-zero style resource is given.
 */
package app.context

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.annotation.StyleRes

fun Context.wrapCtxIfNeeded(@StyleRes theme: Int): Context {
    return if (theme != 0) ContextThemeWrapper(this, theme) else this
}
