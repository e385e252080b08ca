package com.tools.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A RecyclerView holder that keeps the binding of its item view. */
open class BaseViewHolderWithBinding<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
