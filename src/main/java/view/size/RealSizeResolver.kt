/*
 * Resolves immediately to the fixed size it was constructed with.
 */
package view.size

data class RealSizeResolver(val size: Size) : SizeResolver {
    override suspend fun resolve(): Size {
        return size
    }
}
