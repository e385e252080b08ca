/*
 * A suspending source of a Size; ORIGINAL always resolves to the undefined size.
 */
package view.size

interface SizeResolver {

    suspend fun resolve(): Size

    companion object {
        @JvmField
        val ORIGINAL = SizeResolver(Size.ORIGINAL)
    }

}
