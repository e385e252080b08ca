/*
 * Shows one setup step chosen by the SetupPage passed to the constructor. That page supplies the
 * Lottie assets, the guide and button texts, and the action for the open button. On every resume,
 * refreshFromPage asks the page whether its step is done. updateState then writes the texts into
 * the shared view model's observable fields and binds the click handlers again.
 */
package com.pridador.smartkeyboard.ui.setup

import android.os.Bundle
import androidx.core.view.isVisible
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.FragmentSetupBinding
import com.pridador.smartkeyboard.ui.dialog.FindKeyboardDialog
import com.pridador.smartkeyboard.ui.viewmodel.SetupViewModel
import com.tools.base.BaseFragment

@Suppress("UNUSED")
class SetupFragment(
    private val page: SetupPage,
) : BaseFragment<FragmentSetupBinding, SetupViewModel>() {

    private var guideShown = false

    override fun getLayoutId(): Int = R.layout.fragment_setup

    override fun getVariableId(): Int? {
        return 2
    }

    override fun onError(message: String) {

    }

    override fun initListener() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置动画资源
        binding.lottieGuide.apply {
            // The images folder is set before setAnimation so that images are loaded from the
            // page's folder.
            imageAssetsFolder = page.imageFolder
            setAnimation(page.animation)
        }
        // 发现键盘按钮可见性
        if (SetupPage.isFinalStep(page)) {
            binding.tvFindKeyboard.isVisible = false
        } else {
            binding.tvFindKeyboard.isVisible = true
        }


    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    private fun updateState(isEnable: Boolean) {
        // Only a finished final step sets isAllDone; earlier steps being done leave it unchanged.
        if (isEnable && SetupPage.isFinalStep(page)) {
            viewModel.isAllDone.value = true
        }
        binding.run {
            viewModel.guideText.set(page.getGuideText(requireContext()))
            // 设置按钮文本
            viewModel.buttonText.set(page.getButtonText(requireContext()))
            // setOnClickListener replaces any earlier listener, so running this on every resume
            // adds no duplicates.
            tvOpen.setOnClickListener { page.open(requireContext()) }
            tvFindKeyboard.setOnClickListener {
                FindKeyboardDialog().show(parentFragmentManager, "tag")
            }
        }
        guideShown = isEnable
    }

    private fun refreshFromPage() {
        // Called from onResume, so returning from system settings shows the new state of the step.
        updateState(isEnable = page.isDone())
    }

    override fun onResume() {
        super.onResume()
        refreshFromPage()
    }
}
