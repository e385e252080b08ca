/*
 * Wraps bad-case content with an id and name; gender defaults to the stored "Sex" value, or MALE,
 * read when the object is built.
 */
package com.pridador.smartkeyboard.entity

import com.pridador.smartkeyboard.utils.MMKvUtils

data class AiBadCaseParams(
    val id :String,
    val name :String,
    val data : AiBadCaseContent,
    val gender : String = MMKvUtils.getString("Sex","MALE")
)
