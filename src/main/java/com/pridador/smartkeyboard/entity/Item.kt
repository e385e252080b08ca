package com.pridador.smartkeyboard.entity

/** One generated result of a chat completion ([AiGenerationResultBean.items]). */
data class Item(val message: Message)
