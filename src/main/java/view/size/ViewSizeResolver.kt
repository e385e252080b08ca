/*
 * Works out the pixel size a view should get from its layout params or its laid-out size,
 * optionally minus padding. For each axis, WRAP_CONTENT yields Undefined; otherwise the layout
 * param is used if it stays positive after padding, then the view's current size, and otherwise
 * the axis is unknown. resolve returns at once when both axes are known. If not, it suspends on a
 * pre-draw listener that resumes once both axes are known and then unregisters itself. Cancelling
 * the wait also removes the listener.
 */
package view.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

interface ViewSizeResolver<out T : View> : SizeResolver {

    val view: T

    override suspend fun resolve(): Size = awaitSize()

    fun shouldSubtractPadding() = true

    val width: Dimension? get() {
        val lp = view.layoutParams
        // Missing layout params count as -1, which is MATCH_PARENT, so the axis falls through to
        // the view's laid-out size.
        val paramWidth = lp?.width ?: -1

        val viewWidth = view.width
        val paddingWidth = if (shouldSubtractPadding()) {
            view.paddingLeft + view.paddingRight
        } else {
            0
        }
        return computeDimension(paramWidth, viewWidth, paddingWidth)
    }

    val height: Dimension? get() {
        val lp = view.layoutParams
        val paramHeight = lp?.height ?: -1

        val viewHeight = view.height
        val paddingHeight = if (shouldSubtractPadding()) {
            view.paddingTop + view.paddingBottom
        } else {
            0
        }
        return computeDimension(paramHeight, viewHeight, paddingHeight)
    }

    /**
     * The size is null when either axis is still unknown; each elvis return leaves the getter
     * early.
     */
    val size: Size? get() {
        return Size(
            width = width ?: return null,
            height = height ?: return null
        )
    }

    // Returns null while neither the layout params nor the measured view give a positive size.
    private fun computeDimension(
        paramSize: Int,
        viewSize: Int,
        paddingSize: Int
    ): Dimension? {
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) return Dimension.Undefined

        // For example, a param of 300 with padding 20 gives 280, while MATCH_PARENT (-1) stays
        // negative and falls through to the view size.
        val adjustedParamSize = paramSize - paddingSize
        if (adjustedParamSize > 0) return DimensionHelper.validatePx(adjustedParamSize)

        val adjustedViewSize = viewSize - paddingSize
        if (adjustedViewSize > 0) return DimensionHelper.validatePx(adjustedViewSize)

        return null
    }

    // Suspends until a pre-draw pass reports a usable size for the view.
    private suspend fun awaitSize(): Size {
        size?.let { return it }

        return suspendCancellableCoroutine { continuation ->
            val observer = view.viewTreeObserver

            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {

                // This guards against resuming twice if another pre-draw pass fires before the
                // removal takes effect.
                private var isResumed = false

                override fun onPreDraw(): Boolean {
                    val size = size
                    if (size != null) {
                        removeListener(observer, this)
                        if (!isResumed) {
                            isResumed = true
                            continuation.resume(size)
                        }
                    }
                    // Returning true lets every pending draw proceed.
                    return true
                }
            }

            observer.addOnPreDrawListener(preDrawListener)
            // Cancellation removes the listener so it doesn't outlive the waiting coroutine.
            continuation.invokeOnCancellation { removeListener(observer, preDrawListener) }
        }
    }

    private fun removeListener(observer: ViewTreeObserver, preDrawListener: ViewTreeObserver.OnPreDrawListener) {
        // A dead observer can't be used, so the removal goes through the view's current observer
        // instead.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(preDrawListener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
    }

}
