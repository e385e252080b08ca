package com.pridador.smartkeyboard.entity

/**
 * {
 *   "total": 1293,
 *   "took": 46,
 *   "items": [
 *     {
 *       "id": "0f391cf05637d93048db52eff52e7dce",
 *       "url": "https://huiyan-fe.alicdn.com/78adcde5cb2bf309613c9170f70aac1c.gif",
 *       "thumbnail": "https://huiyan-fe.alicdn.com/thumbnails/78adcde5cb2bf309613c9170f70aac1c.jpg",
 *       "format": "gif",
 *       "emotions": [
 *         "惊",
 *         "恐",
 *         "怕"
 *       ],
 *       "tags": [
 *         "动漫",
 *         "少女",
 *         "凶",
 *         "惊恐",
 *         "惊讶",
 *         "害怕",
 *         "萌",
 *         "日本",
 *         "吃惊",
 *         "大眼睛",
 *         "可爱",
 *         "惊吓",
 *         "小女孩",
 *         "睁大眼睛",
 *         "大睁着眼睛"
 *       ]
 *     },
 *   "aggs": {
 *     "emotions": [
 *       {
 *         "key": "惊",
 *         "count": 1248
 *       },
 *       {
 *         "key": "喜",
 *         "count": 772
 *       }
 *     ]
 *   }
 * }
 */
data class MemeSearchResultBean(
    val total: Int?,
    val took: Int?,
    val items: List<MemeSearchItemBean>?,
    val aggs: MemeSearchAggsBean?,
    var isLoadingMore:Boolean = false
)
