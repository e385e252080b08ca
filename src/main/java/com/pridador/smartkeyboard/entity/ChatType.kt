/*
 * Marks whether a message's content is plain text or an image.
 */
package com.pridador.smartkeyboard.entity

enum class ChatType {
    text,
    image
}
