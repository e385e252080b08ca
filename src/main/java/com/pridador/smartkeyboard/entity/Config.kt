/*
 * Parsed app configuration, where free_trial, settings and retention are required and the other
 * fields may be null.
 */
package com.pridador.smartkeyboard.entity

import com.google.gson.JsonElement

data class Config(
    val free_trial: FreeTrial,
    val settings: Settings,
    val ad_review: Map<String, String>?,
    val in_review: Map<String, String>?,
    val retention: Boolean,
    val version: Map<String, JsonElement>?,
    val clarity_sample: Int?,
    val force_login: Map<String, Map<String, Boolean>>?
)
