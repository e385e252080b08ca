package com.pridador.smartkeyboard.entity

/** The answer of the chat-completion calls: results (items), request id, type and style options. */
typealias ChatResultBean = AiGenerationResultBean
