/*
 * One emotion bucket: a nullable key string and its nullable count.
 */
package com.pridador.smartkeyboard.entity

data class MemeSearchEmotionsItemBean(
    val key: String?,
    val count: Int?
)
