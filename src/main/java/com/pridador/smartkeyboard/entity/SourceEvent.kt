/*
 * Carries an event with a required status and nullable id and content.
 */
package com.pridador.smartkeyboard.entity

data class SourceEvent(val id: String?, val status: String, val content: String?)
