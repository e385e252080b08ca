/*
 * A factory for a resolver that always returns the given fixed size.
 */
package view.size

fun SizeResolver(size: Size): SizeResolver = RealSizeResolver(size)
