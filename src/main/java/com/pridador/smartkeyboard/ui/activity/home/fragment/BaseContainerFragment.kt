/*
 * Gives container fragments empty data, observer and loading hooks and a null status bar color, so
 * subclasses need to supply only their layout and view setup.
 */
package com.pridador.smartkeyboard.ui.activity.home.fragment

import androidx.databinding.ViewDataBinding
import com.tools.base.BaseFragment
import com.tools.base.BaseViewModel

abstract class BaseContainerFragment<DB : ViewDataBinding, VM : BaseViewModel> : BaseFragment<DB, VM>() {
    override fun initData() {}

    override fun initObserver() {}

    override fun hideLoading() {}

    override fun showLoading(message: String) {}

    override fun statusBarColor(): Int? = null
}
