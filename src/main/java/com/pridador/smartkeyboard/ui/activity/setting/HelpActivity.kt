/*
 * Static help screen that sets its toolbar title, renders the help_content string resource as HTML
 * into a text view and closes itself from the close button.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.os.Bundle
import android.text.Html
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityHelpBinding
import com.pridador.smartkeyboard.ui.viewmodel.MainViewModel
import com.tools.base.BaseActivity

class HelpActivity : BaseActivity<ActivityHelpBinding, MainViewModel>() {

    override fun layoutId(): Int {
        return R.layout.activity_help
    }

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {

        binding().toolbar.title = resources.getString(R.string.find_keyboard)

        // Html.fromHtml turns the markup tags in the string resource into styled text rather than
        // showing them literally.
        binding().tvContent.text =
            Html.fromHtml(getString(R.string.help_content))

        binding().close.setOnClickListener {
            finish()
        }

    }

    override fun initData() {

    }

    override fun bindingVariable(): Int? {
        return null
    }

}
