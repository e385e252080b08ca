/*
 * Holds settings values, with Gson reading translateLabel from the JSON key spelled in its
 * annotation, and user_popular_count defaulting to zero.
 */
package com.pridador.smartkeyboard.entity

import com.google.gson.annotations.SerializedName

data class Settings (
    val user_popular_count: Int = 0,
    val service_url: String?,
    @SerializedName("translateLable")val translateLabel: String?,
)
