/*
 * Holds a view and a fixed choice of whether padding is subtracted from its size.
 */
package view.size

import android.view.View

internal data class RealViewSizeResolver<out T : View>(
    override val view: T,
    private val subtractPadding: Boolean,
) : ViewSizeResolver<T> {

    override fun shouldSubtractPadding(): Boolean {
        return subtractPadding
    }

}
