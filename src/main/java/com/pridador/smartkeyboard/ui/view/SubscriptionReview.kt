/*
 * Holds the title, content and author text of one review that SubscriptionReviewView displays.
 */
package com.pridador.smartkeyboard.ui.view

data class SubscriptionReview(
    val title: CharSequence,
    val content: CharSequence,
    val author: CharSequence,
)
