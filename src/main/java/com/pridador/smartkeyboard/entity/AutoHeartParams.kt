/*
 * Holds the parameters of a reply request: persona key, gender, birthday, message history, model
 * choice and stage selection.
 */
package com.pridador.smartkeyboard.entity

import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.TimeUtils

/**
 * Defaults for preferred_model and client_time are evaluated at construction, so each instance
 * captures the current model selection and time.
 */
data class AutoHeartParams(
    val persona_key: String?,
    val gender: String,//性别，男为MALE，女为FEMALE
    val birthday: String,//生日
    val messages: MutableList<Message>,
    val preferred_model: String = Data.getSelectModel().model,
    val auto_choice: Boolean,
    val action: String = "reply",//动作，默认为reply
    val source: String = "keyboard",//来源：键盘为keyboard
    val stage_id: String? = null,
    val stage_path_id: String?,
    val style_option: StyleOption? = null,
    val client_time: String = TimeUtils.getCurrentTime()
)
