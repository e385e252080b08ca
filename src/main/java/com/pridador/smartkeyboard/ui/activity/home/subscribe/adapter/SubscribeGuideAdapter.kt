/*
 * Shows each drawable resource ID in images as one page, with an ImageView that fills its parent
 * and stretches the image with FIT_XY.
 */
package com.pridador.smartkeyboard.ui.activity.home.subscribe.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class SubscribeGuideAdapter(
    private val images: List<Int>
) : RecyclerView.Adapter<SubscribeGuideAdapter.GuideViewHolder>() {
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        val imageView = ImageView(parent.context).apply {
            // The view is built in code with no layout file, and MATCH_PARENT on both axes makes
            // each item as large as the container.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.FIT_XY
        }
        return GuideViewHolder(imageView)
    }
    
    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        // Each entry of images must be a drawable resource ID.
        holder.imageView.setImageResource(images[position])
    }
    
    override fun getItemCount(): Int = images.size
    
    class GuideViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
