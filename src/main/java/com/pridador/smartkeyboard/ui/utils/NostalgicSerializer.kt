package com.pridador.smartkeyboard.ui.utils

import h5.b_2
import j5.f_2
import k5.e_2
import m5.g_2

class NostalgicSerializer<T : Any, U>(
    val serializer: b_2<T>,
    val f: (g_2.() -> U)
) : b_2<Pair<T, U>> {
    override val descriptor: f_2 = serializer.descriptor

    /**
     * The decoder must be an m5.f_2, or the cast throws. The same element is read twice: once by
     * serializer and once by f.
     */
    override fun deserialize(decoder: e_2): Pair<T, U> {
        val element = (decoder as m5.f_2).n()
        return m5.a_2.d.a(serializer, element) to f(element)
    }

    // Only the first component is written; the second is rebuilt from the element on read
    override fun serialize(encoder: k5.f_2, value: Pair<T, U>) {
        serializer.serialize(encoder, value.first)
    }
}
