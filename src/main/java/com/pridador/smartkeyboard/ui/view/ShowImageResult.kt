/*
 * After a one-second pause on the calling coroutine, stops the loading animation and hides the
 * loading and result views in favour of the menu view. If the coroutine is cancelled during the
 * pause, the views are left as they were.
 */
package com.pridador.smartkeyboard.ui.view

import android.view.View
import com.pridador.smartkeyboard.databinding.ItemPolishLayoutBinding
import kotlinx.coroutines.delay

/**
 * 处理图片类型的结果展示：等待一秒后隐藏加载视图，显示菜单视图。
 */
internal suspend fun showImageResult(binding: ItemPolishLayoutBinding) {
    delay(1000)
    // The loading animation is cancelled before the view is hidden.
    binding.resultLoading.cancelAnimation()
    binding.resultLoading.visibility = View.GONE
    binding.loadingImgView.visibility = View.GONE
    binding.loadingImg.visibility = View.GONE
    binding.menuView.visibility = View.VISIBLE
    binding.resultView.visibility = View.GONE
}
