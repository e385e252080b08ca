/*
 * Serializes android.graphics.Rect as a structure of four int fields. serialize writes them by
 * descriptor index 0 to 3. deserialize accepts them in whatever order the decoder reports, keyed
 * by the same indices, and then builds the Rect.
 */
package com.pridador.smartkeyboard.ui.utils

import android.graphics.Rect
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RectSerializer : KSerializer<Rect> {
    /**
     * Indices follow declaration order, so bottom is 0, left 1, right 2 and top 3, and both
     * methods hard-code these numbers.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Rect") {
        element("bottom", Int.serializer().descriptor, emptyList(), false)
        element("left", Int.serializer().descriptor, emptyList(), false)
        element("right", Int.serializer().descriptor, emptyList(), false)
        element("top", Int.serializer().descriptor, emptyList(), false)
    }

    override fun serialize(encoder: Encoder, value: Rect) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.bottom)
        composite.encodeIntElement(descriptor, 1, value.left)
        composite.encodeIntElement(descriptor, 2, value.right)
        composite.encodeIntElement(descriptor, 3, value.top)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Rect {
        // A field the decoder never reports keeps -1; for example, input with only left = 5 gives
        // Rect(5, -1, -1, -1).
        var bottom = -1
        var left = -1
        var right = -1
        var top = -1

        val composite = decoder.beginStructure(descriptor)
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> bottom = composite.decodeIntElement(descriptor, 0)
                1 -> left = composite.decodeIntElement(descriptor, 1)
                2 -> right = composite.decodeIntElement(descriptor, 2)
                3 -> top = composite.decodeIntElement(descriptor, 3)
                // all elements have been read
                -1 -> break
                else -> error("Unexpected index: $index")
            }
        }

        // Rect's constructor takes left, top, right and bottom, which is not the descriptor order.
        val rect = Rect(left, top, right, bottom)
        composite.endStructure(descriptor)
        return rect
    }
}
