/*
 * Builds pixel sizes, rejecting values that aren't positive, and tests for the all-undefined size.
 */
package view.size

fun ofPixels(width: Int, height: Int): Size {
    return Size(
        width = DimensionHelper.validatePx(width),
        height = DimensionHelper.validatePx(height)
    )
}

val Size.isOriginal: Boolean
    get() = this == Size.ORIGINAL
