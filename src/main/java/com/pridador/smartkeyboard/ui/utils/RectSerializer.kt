package com.pridador.smartkeyboard.ui.utils

import android.graphics.Rect
import h5.b_2
import j5.f_2
import j5.l_2
import k5.e_2
import l5.W_2

object RectSerializer : b_2<Rect> {
    /**
     * Element order fixes the indices 0 to 3 used in serialize and deserialize. Reordering here
     * means changing both.
     */
    override val descriptor: f_2 = l_2.c("Rect", arrayOf()) { builder ->
        builder.a("bottom", W_2.a.descriptor, emptyList(), false)
        builder.a("left", W_2.a.descriptor, emptyList(), false)
        builder.a("right", W_2.a.descriptor, emptyList(), false)
        builder.a("top", W_2.a.descriptor, emptyList(), false)
    }

    override fun serialize(encoder: k5.f_2, value: Rect) {
        val composite = encoder.b(descriptor)
        composite.E(descriptor, 0, value.bottom)
        composite.E(descriptor, 1, value.left)
        composite.E(descriptor, 2, value.right)
        composite.E(descriptor, 3, value.top)
        composite.d(descriptor)
    }

    override fun deserialize(decoder: e_2): Rect {
        // Any field missing from the input stays at -1.
        var bottom = -1
        var left = -1
        var right = -1
        var top = -1

        val composite = decoder.b(descriptor)
        while (true) {
            // Fields may arrive in any order. Index -1 ends the loop, and any other index throws.
            when (val index = composite.A(descriptor)) {
                0 -> bottom = composite.e(descriptor, 0)
                1 -> left = composite.e(descriptor, 1)
                2 -> right = composite.e(descriptor, 2)
                3 -> top = composite.e(descriptor, 3)
                // all elements have been read
                -1 -> break
                else -> error("Unexpected index: $index")
            }
        }

        // The Rect constructor takes left, top, right, bottom, which differs from the element
        // index order.
        val rect = Rect(left, top, right, bottom)
        composite.d(descriptor)
        return rect
    }
}
