/*
 * Carries an integer quota together with a subscription string.
 */
package com.pridador.smartkeyboard.entity

 data class Suggest (
     val quota: Int,
     val subscription: String
)
