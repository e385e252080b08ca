/*
 * A title bar inflated through data binding and attached to this layout. Its back button finishes
 * whichever activity ActivityUtils reports as topmost, and its title can be read or replaced
 * through the title property or setTitle.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ActivityUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ToolbarBinding

class ToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ToolbarBinding

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.toolbar, this, true)
        // 点击返回按钮时，关闭当前页面
        binding.ivBack.setOnClickListener { ActivityUtils.getTopActivity().finish() }
    }

    /**
     * The property setter and setTitle both write the same text view; the getter returns that
     * view's current text.
     */
    var title: CharSequence
        get() = binding.tvTitle.text
        set(value) {
            binding.tvTitle.text = value
        }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
}
