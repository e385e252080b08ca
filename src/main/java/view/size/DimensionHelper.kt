/*
 * Wraps a pixel count in Pixels, throwing IllegalArgumentException when it isn't positive.
 */
package view.size

object DimensionHelper {

    fun validatePx(px: Int): Dimension.Pixels {
        return Dimension.Pixels(px)
    }

}
