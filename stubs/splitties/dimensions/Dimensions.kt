// Stand-in for splitties-dimensions (Splitties is not served here): dp conversions as the
// keyboard's settings fragments call them, from the display density of the view's context.
package splitties.dimensions

import android.content.Context
import android.view.View

fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun Context.dp(value: Float): Float = value * resources.displayMetrics.density

fun View.dp(value: Int): Int = context.dp(value)

fun View.dp(value: Float): Float = context.dp(value)
