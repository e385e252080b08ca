package com.pridador.smartkeyboard.entity

/**
 * 列表数据容器
 */
data class KeyboardV3CustomSceneListData(
    val items: List<KeyboardV3CustomSceneListItem>?
)
