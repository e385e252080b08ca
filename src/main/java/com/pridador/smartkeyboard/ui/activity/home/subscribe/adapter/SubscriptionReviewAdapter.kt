/*
 * Shows a fixed list of five reviews. Each review is built from a title, a content and an author
 * string resource, resolved once in the constructor with the given context. onCreateViewHolder
 * inflates the item binding, and onBindViewHolder hands the review at that position to the root
 * view's bindReview. The nested Spacing decoration adds a gap after every item except the last
 * one, on the side that follows the layout direction.
 */
package com.pridador.smartkeyboard.ui.activity.home.subscribe.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemSubscriptionReviewBinding
import com.pridador.smartkeyboard.ui.view.SubscriptionReview

/**
 * 订阅评价列表适配器
 */
class SubscriptionReviewAdapter(context: Context) : RecyclerView.Adapter<SubscriptionReviewAdapter.ViewHolder>() {

    /**
     * getText keeps any styled text. The list is built only once, so a later configuration change
     * does not re-read these strings in this instance.
     */
    private val reviews: List<SubscriptionReview> = listOf(
        Triple(
            R.string.subscription_review_title_1,
            R.string.subscription_review_content_1,
            R.string.subscription_review_author_1
        ),
        Triple(
            R.string.subscription_review_title_2,
            R.string.subscription_review_content_2,
            R.string.subscription_review_author_2
        ),
        Triple(
            R.string.subscription_review_title_3,
            R.string.subscription_review_content_3,
            R.string.subscription_review_author_3
        ),
        Triple(
            R.string.subscription_review_title_4,
            R.string.subscription_review_content_4,
            R.string.subscription_review_author_4
        ),
        Triple(
            R.string.subscription_review_title_5,
            R.string.subscription_review_content_5,
            R.string.subscription_review_author_5
        )
    ).map { (title, content, author) ->
        SubscriptionReview(context.getText(title), context.getText(content), context.getText(author))
    }

    class ViewHolder(val binding: ItemSubscriptionReviewBinding) : RecyclerView.ViewHolder(binding.root)

    class Spacing(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // With 5 items, positions 0 to 3 get the gap and position 4 gets none. A view whose
            // adapter position is NO_POSITION gets no offset.
            if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
                // In right-to-left layout the gap goes on the left edge instead of the right.
                if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    outRect.left = spacing
                } else {
                    outRect.right = spacing
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is below getItemCount, which is the size of this fixed list.
        val review = reviews[position]
        holder.binding.root.bindReview(review)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSubscriptionReviewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = reviews.size
}
