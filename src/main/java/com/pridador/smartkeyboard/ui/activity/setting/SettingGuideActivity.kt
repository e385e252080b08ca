/*
 * Full-screen helper page shown while the keyboard is being enabled. It draws a tip line: an icon
 * followed by a safety note that asks the user to accept the system's risk prompt. It clears the
 * status bar colour so the page shows through. Tapping anywhere, or the page losing the
 * foreground, finishes it and removes its task.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.os.Bundle
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.BarUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivitySettingGuideBinding
import com.tools.base.BaseActivity
import com.tools.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingGuideActivity : BaseActivity<ActivitySettingGuideBinding, BaseViewModel>() {

    private var job = SupervisorJob()
    private var scope = CoroutineScope(job + Dispatchers.Default)

    override fun getLayoutId(): Int = R.layout.activity_setting_guide

    override fun getTitleBarType(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        scope.launch {
            delay(500L)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.root.setOnClickListener {
            finishAndRemoveTask()
        }
    }

    /**
     * Closes the guide as soon as another screen, such as the system prompt, covers it, so it does
     * not stay behind in recents.
     */
    override fun onPause() {
        super.onPause()
        finishAndRemoveTask()
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this, 0)
        // SpanUtils builds one styled text, placing the help image inline before the note.
        binding.tvTips.text = SpanUtils.with(binding.tvTips)
            // 添加图片
            .appendImage(R.mipmap.img_help_tips, 2)
            // 添加文本内容
            .append("安全承诺：星语输入法不会收集您的隐私信息，若系统提示风险，放心点击确定。")
            .create()
    }
}
