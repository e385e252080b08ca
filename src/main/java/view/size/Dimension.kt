/*
 * A dimension is either a strictly positive pixel count or undefined.
 */
package view.size

sealed interface Dimension {

    @JvmInline
    value class Pixels(val px: Int) : Dimension {
        init {
            require(px > 0) { "px must be > 0." }
        }
    }

    data object Undefined : Dimension

}
