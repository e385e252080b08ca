/*
 * Names the speaker role attached to each chat message.
 */
package com.pridador.smartkeyboard.entity

enum class ChatRole {
    user,
    assistant
}
