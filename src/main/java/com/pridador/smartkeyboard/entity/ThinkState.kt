/*
 * Defines three states, Open, Thinking and Close, in that declared order.
 */
package com.pridador.smartkeyboard.entity

enum class ThinkState { Open, Thinking, Close }
