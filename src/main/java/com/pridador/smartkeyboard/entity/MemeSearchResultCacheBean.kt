/*
 * Holds mutable meme search state: pn, query, emotion, optional emotion buckets, allItems,
 * nullable newItems, and hasMore, which defaults to true.
 */
package com.pridador.smartkeyboard.entity

data class MemeSearchResultCacheBean(
    var pn: Int,
    var query: String,
    var emotion: String,
    var emotions: List<MemeSearchEmotionsItemBean>?,
    var allItems: List<MemeSearchItemBean>,
    var newItems: List<MemeSearchItemBean>?,
    var hasMore: Boolean = true
)
