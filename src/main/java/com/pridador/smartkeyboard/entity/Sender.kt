/*
 * Names one of two senders: the AI or the user.
 */
package com.pridador.smartkeyboard.entity

enum class Sender { AI, User }
