/*
 * Inflates the review layout into itself, then shows a SubscriptionReview's title, content and
 * author through bindReview.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pridador.smartkeyboard.databinding.ViewSubscriptionReviewBinding

class SubscriptionReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated and attached to this view during construction, so bindReview works on
     * any built instance.
     */
    @JvmField
    val binding: ViewSubscriptionReviewBinding = ViewSubscriptionReviewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Overwrites all three texts each call, so one view can be reused for another review.
     */
    fun bindReview(review: SubscriptionReview) {
        binding.title.text = review.title
        binding.content.text = review.content
        binding.author.text = review.author
    }
}
