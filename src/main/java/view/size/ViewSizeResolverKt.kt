/*
 * Creates a view size resolver that subtracts padding unless told otherwise.
 */
package view.size

import android.view.View

@JvmOverloads
fun <T : View> ofView(view: T, subtractPadding: Boolean = true): ViewSizeResolver<T> {
    return RealViewSizeResolver(view, subtractPadding)
}
