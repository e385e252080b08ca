/*
 * Wraps the optional list of emotion buckets from a meme search.
 */
package com.pridador.smartkeyboard.entity

data class MemeSearchAggsBean(
    val emotions: List<MemeSearchEmotionsItemBean>?
)
