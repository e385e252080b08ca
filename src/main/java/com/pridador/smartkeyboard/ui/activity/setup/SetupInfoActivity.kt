/*
 * Runs a three-step onboarding flow in a ViewPager2 whose pages are the sex, age and persona
 * fragments. Swiping is off, so steps move only through goToNextStep, goToPreviousStep and the
 * back controls. It opens at the first step SetupHelper reports as unfinished, and each page
 * change goes through onStepChanged to update the step indicator and background image. finishSetup
 * plays a keyboard-generation Lottie animation once, then starts MainContainerActivity and closes
 * this activity. initData refreshes CustomPersonaData's flow.
 */
package com.pridador.smartkeyboard.ui.activity.setup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivitySetupInfoBinding
import com.pridador.smartkeyboard.ui.activity.home.MainContainerActivity
import com.pridador.smartkeyboard.ui.activity.setup.fragment.SetupAgeFragment
import com.pridador.smartkeyboard.ui.activity.setup.fragment.SetupPersonaFragment
import com.pridador.smartkeyboard.ui.activity.setup.fragment.SetupSexFragment
import com.pridador.smartkeyboard.ui.viewmodel.SetupInfoViewModel
import com.pridador.smartkeyboard.utils.CustomPersonaData
import com.tools.base.BaseActivity

/**
 * 设置信息Activity
 * 包含3个步骤：性别 -> 年龄 -> 性格
 */
class SetupInfoActivity : BaseActivity<ActivitySetupInfoBinding, SetupInfoViewModel>() {

    companion object

    /**
     * Guards finishSetup so that repeated calls cannot start a second animation or launch the main
     * screen twice.
     */
    private var setupFinished = false

    /**
     * 是否支持透明状态栏
     */
    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState means the superclass receives no saved state,
        // so fragments are not restored from it after recreation.
        super.onCreate(null)
    }

    /**
     * 获取布局资源id
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_setup_info
    }

    /**
     * xml根部件id
     */
    override fun rootViewId(): Int? {
        return null
    }

    override fun initObserve() {}
    override fun initData() {
        CustomPersonaData.refreshFlow()
    }

    /**
     * 初始化视图
     */
    override fun initView(savedInstanceState: Bundle?) {
        // ViewPager2设置
        val viewPager = binding.viewPager
        viewPager.adapter = SetupPagerAdapter(this)
        viewPager.isUserInputEnabled = false // 禁用滑动切换
        viewPager.offscreenPageLimit = -1 // 使用默认的离屏页面数

        // 监听页面切换
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Fires for button-driven and programmatic page changes alike, keeping the
                // indicator and background in step with the current page.
                onStepChanged(position)
            }
        })

        // 从未完成的步骤开始
        val startStep = SetupHelper.getSetupStep()
        // Example: with the sex flag set but not the birthday flag, startStep is 1, so the age
        // page opens without animation and the indicator shows 2 of 3. The indicator and
        // background are set directly here rather than relying only on the page callback.
        binding.viewPager.setCurrentItem(startStep, false)
        binding.stepIndicator.setStep(startStep + 1, 3)
        updateBackground(startStep)

        // 返回按钮
        binding.btnBack.setOnClickListener {
            goToPreviousStep()
        }

        // 处理系统返回按钮
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // This enabled callback takes over system back, so back steps through earlier
                    // pages and leaves the activity only from step 0.
                    goToPreviousStep()
                }
            }
        )
    }

    /**
     * ViewPager2适配器
     */
    class SetupPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
        /**
         * Fixed at 3, matching the limit hard-coded in goToNextStep and the total passed to
         * stepIndicator.setStep.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> SetupSexFragment()
                1 -> SetupAgeFragment()
                2 -> SetupPersonaFragment()
                else -> SetupPersonaFragment()
            }
        }
    }

    /**
     * 跳转到下一步
     */
    fun goToNextStep() {
        val currentItem = binding.viewPager.currentItem
        // Stops at index 2; calling this on the last page does nothing, and leaving the flow
        // happens through finishSetup instead. setCurrentItem scrolls smoothly and triggers
        // onPageSelected.
        if (currentItem + 1 < 3) {
            binding.viewPager.setCurrentItem(currentItem + 1)
        }
    }

    /**
     * 返回上一步
     */
    fun goToPreviousStep() {
        val currentItem = binding.viewPager.currentItem
        if (currentItem > 0) {
            binding.viewPager.setCurrentItem(currentItem - 1)
        } else {
            // 第一步返回，直接退出
            finish()
        }
    }

    /**
     * 步骤变化回调
     */
    fun onStepChanged(position: Int) {
        // 更新步骤指示器
        binding.stepIndicator.setStep(position + 1, 3)

        // 更新背景
        updateBackground(position)
    }

    /**
     * 完成设置，跳转到主页
     */
    fun finishSetup() {
        if (setupFinished) return
        setupFinished = true

        // 显示键盘生成动画
        val lottieView = binding.lottieKeyboardGeneration
        lottieView.setImageAssetsFolder("anim_keyboard_generation/images")
        lottieView.visibility = View.VISIBLE
        // Raised above its siblings so the animation covers the setup screen while it plays.
        lottieView.bringToFront()

        // 播放动画，播放完成后跳转到主页
        lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Removing itself first keeps this listener from running again if the animation is
                // played again.
                lottieView.removeAnimatorListener(this)
                // Skips navigation if the activity is already finishing or destroyed when the
                // animation ends, so the main screen is not started from a closed activity.
                if (!isFinishing && !isDestroyed) {
                    startActivity(Intent(this@SetupInfoActivity, MainContainerActivity::class.java))
                    finish()
                }
            }
        })

        lottieView.playAnimation()
    }

    /**
     * 更新背景
     */
    fun updateBackground(position: Int) {
        // Any position other than 0, 1 or 2 falls back to the step-0 background.
        when (position) {
            0 -> {
                binding.ivBg.setImageResource(R.mipmap.img_setup_sex_bg)
            }
            1 -> {
                binding.ivBg.setImageResource(R.mipmap.img_setup_age_bg)
            }
            2 -> {
                binding.ivBg.setImageResource(R.mipmap.img_setup_scenes_bg)
            }
            else -> {
                binding.ivBg.setImageResource(R.mipmap.img_setup_sex_bg)
            }
        }
    }
}
