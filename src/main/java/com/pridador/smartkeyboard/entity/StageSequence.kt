/*
 * Groups a stage's required id, name and description into one value.
 */
package com.pridador.smartkeyboard.entity

data class StageSequence(val id: String, val name: String, val description: String)
