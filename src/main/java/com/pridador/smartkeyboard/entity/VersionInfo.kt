package com.pridador.smartkeyboard.entity

/**
 * A channel's entry of the config's "version": the newest version, and how to offer it (0 not at
 * all, 1 at most once a day, any other type on every start, which also cannot be put off).
 */
data class VersionInfo(
    val updateVersion: String? = null,
    val updateType: Int = 0,
)
