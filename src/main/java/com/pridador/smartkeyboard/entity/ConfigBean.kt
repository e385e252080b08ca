package com.pridador.smartkeyboard.entity

/** The data of the backend's config reply. */
data class ConfigBean(val config: Config)
