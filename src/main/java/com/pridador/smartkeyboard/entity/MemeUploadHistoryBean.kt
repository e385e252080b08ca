/*
 * Holds a history count, a nullable item list and a mutable loading-more flag defaulting to false.
 */
package com.pridador.smartkeyboard.entity

data class MemeUploadHistoryBean(

    val total: Int?,

    val items: List<MemeUploadHistoryItemBean>?,

    var isLoadingMore: Boolean = false,
)
