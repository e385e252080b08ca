package com.tools.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's fragments, the counterpart of BaseActivity: onCreateView creates the binding
 * (data binding of getLayoutId()/getLayoutResId(), or VB's view binding) and the fragment's view
 * model of type VM, bound to the layout's variable; onViewCreated carries out the view model's
 * events and calls the hooks. Loading goes to the hosting BaseActivity.
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {
    private lateinit var vb: VB
    private lateinit var vm: VM

    val binding: VB
        @JvmName("requireBinding") get() = vb
    val mBinding: VB
        get() = vb

    fun getBinding(): VB = vb

    val viewModel: VM
        @JvmName("requireViewModel") get() = vm

    fun getViewModel(): VM = vm

    open fun getLayoutId(): Int = 0
    open fun getLayoutResId(): Int = 0

    /** The layout variable that receives the view model; 3 is BR.viewModel, null binds none. */
    open fun getVariableId(): Int? = 3

    /** Colour of the activity's status bar while this fragment shows; null leaves it. */
    open fun statusBarColor(): Int? = null
    open fun getToolbarTitleRes(): Int? = null

    open fun initView(savedInstanceState: Bundle?) {}
    open fun initViews(savedInstanceState: Bundle?) {}
    open fun setupViews(savedInstanceState: Bundle?) {}
    open fun initState() {}
    open fun initListener() {}
    open fun initObserver() {}
    open fun createObserver() {}
    open fun initSubscribe() {}
    open fun initData() {}
    open fun onViewReady() {}

    open fun onError(message: String) {}
    open fun showError(message: String) {}
    open fun showErrorMessage(message: String) {}

    open fun showLoading(message: String) {
        (activity as? BaseActivity<*, *>)?.showLoading(message)
    }

    open fun hideLoading() {
        (activity as? BaseActivity<*, *>)?.dismissLoading()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!::vm.isInitialized) vm = ViewModelProvider(this).get(typeArgument(BaseFragment::class.java, 1))
        val type = typeArgument<VB>(BaseFragment::class.java, 0)
        val layout = getLayoutId().takeIf { it != 0 } ?: getLayoutResId()
        vb = if (layout != 0 && ViewDataBinding::class.java.isAssignableFrom(type)) {
            DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, container, false) as VB
        } else {
            type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false) as VB
        }
        (vb as? ViewDataBinding)?.let { db ->
            db.lifecycleOwner = viewLifecycleOwner
            getVariableId()?.let { db.setVariable(it, vm) }
        }
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarColor()?.let { activity?.window?.statusBarColor = it }
        getToolbarTitleRes()?.let { activity?.setTitle(it) }
        vm.loadingChange.showDialog.observeEvent(viewLifecycleOwner) { show -> if (show) showLoading("") else hideLoading() }
        vm.startActivityEvent.observeEvent(viewLifecycleOwner) { startActivity(Intent(requireContext(), it)) }
        vm.finishEvent.observeEvent(viewLifecycleOwner) { activity?.finish() }
        initView(savedInstanceState)
        initViews(savedInstanceState)
        setupViews(savedInstanceState)
        initState()
        initListener()
        initObserver()
        createObserver()
        initSubscribe()
        initData()
        onViewReady()
    }
}
