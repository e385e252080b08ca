/*
 * Lists the two actions a chat completions request can ask for.
 */
package com.pridador.smartkeyboard.entity

enum class ChatAction {
    reply,
    polish
}
