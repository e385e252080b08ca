package com.pridador.smartkeyboard.ui.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement

class NostalgicSerializer<T : Any, U>(
    val serializer: KSerializer<T>,
    val f: (JsonElement.() -> U)
) : KSerializer<Pair<T, U>> {
    override val descriptor: SerialDescriptor = serializer.descriptor

    /**
     * The decoder must be a JsonDecoder, or the cast throws. The same element is read twice: once by
     * serializer and once by f.
     */
    override fun deserialize(decoder: Decoder): Pair<T, U> {
        val element = (decoder as JsonDecoder).decodeJsonElement()
        return Json.Default.decodeFromJsonElement(serializer, element) to f(element)
    }

    // Only the first component is written; the second is rebuilt from the element on read
    override fun serialize(encoder: Encoder, value: Pair<T, U>) {
        serializer.serialize(encoder, value.first)
    }
}
