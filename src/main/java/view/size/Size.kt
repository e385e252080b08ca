/*
 * Pairs a width with a height; ORIGINAL marks both axes as undefined.
 */
package view.size

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        @JvmField
        val ORIGINAL = Size(
            width = Dimension.Undefined,
            height = Dimension.Undefined
        )
    }
}
