/*
 * Holds a flow's version, language and list of pages; every field may be null.
 */
package com.pridador.smartkeyboard.entity

data class KeyboardV3CustomSceneFlowData(
    val version: String?,
    val language: String?,
    val pages: List<KeyboardV3CustomSceneFlowPage>?
)
