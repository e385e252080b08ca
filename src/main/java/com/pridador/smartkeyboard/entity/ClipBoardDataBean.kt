/*
 * Mutable clipboard entry whose id and content may be null, and which starts unkept.
 */
package com.pridador.smartkeyboard.entity

class ClipBoardDataBean(
    var copyContentId: String?,
    var copyContent: String?,
    var isKeep: Boolean = false
)
