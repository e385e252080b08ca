/*
 * One chat message with its sender, text and thinking state; the var fields can be updated in
 * place, and isBadCase starts false.
 */
package com.pridador.smartkeyboard.entity

data class AskAIBean(
    var sender: Sender,
    var text: String,
    var thinkingState: ThinkState,
    val id :String? = null,
    var type :String? = null,
    var isBadCase: Boolean = false
)
