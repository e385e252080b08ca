/*
 * Pairs a name with a description, and kotlinx serialization can encode and decode it.
 */
package com.pridador.smartkeyboard.entity

import kotlinx.serialization.Serializable

@Serializable
class PrivacyPolicy(
    val name: String,
    val description: String
)
