package com.pridador.smartkeyboard.entity

/** The user's message of an Ask AI request ([AiGenerationRequestParamsBean.user_msg]). */
typealias UserMsgBean = UserMessage
