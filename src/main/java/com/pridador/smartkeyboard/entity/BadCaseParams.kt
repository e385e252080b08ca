/*
 * Wraps bad-case content with an id and name; gender defaults to the stored "Sex" value, else
 * MALE.
 */
package com.pridador.smartkeyboard.entity

import com.pridador.smartkeyboard.utils.MMKvUtils

data class BadCaseParams(
    val id: String,
    val name: String,
    val data: BadCaseContent,
    val gender: String =MMKvUtils.getString("Sex", "MALE"),//性别
)
