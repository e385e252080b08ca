package com.tools.base

import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.tools.base.ext.parseState
import com.tools.base.network.AppException
import com.tools.base.network.state.ResultState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Each hook call is recorded, so the order in which BaseActivity calls them can be checked.
 */
class TestActivity : BaseActivity<TestBinding, TestViewModel>() {
    val calls = mutableListOf<String>()

    override fun initView(savedInstanceState: Bundle?) { calls += "initView" }
    override fun initListener() { calls += "initListener" }
    override fun createObserver() { calls += "createObserver" }
    override fun initData() { calls += "initData" }
}

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    /**
     * setup() runs create, start and resume, so every hook has been called before each test
     * starts.
     */
    private val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()

    private fun loadingShows() = ShadowDialog.getLatestDialog()?.isShowing == true

    @Test
    fun startsWithItsBindingAndViewModelAndCallsTheHooksInOrder() {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)!!
        // The binding's root is the first child of the content view, and viewModel is the same
        // instance the provider hands out for this activity.
        assertSame(activity.binding.root, content.getChildAt(0))
        assertSame(ViewModelProvider(activity)[TestViewModel::class.java], activity.viewModel)
        assertEquals(listOf("initView", "initListener", "createObserver", "initData"), activity.calls)
    }

    @Test
    fun carriesOutTheViewModelsLoadingStartAndFinishEvents() {
        // showDialog drives the loading dialog: true shows it and false dismisses it.
        activity.viewModel.loadingChange.showDialog.value = true
        assertTrue(loadingShows())
        activity.viewModel.loadingChange.showDialog.value = false
        assertFalse(loadingShows())

        activity.viewModel.startActivityEvent.value = TestActivity::class.java
        // Posting a class to startActivityEvent starts that activity, and finish() on the view
        // model finishes the host.
        assertEquals(TestActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.viewModel.finish()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun parseStateHidesLoadingAndHandsOnDataOrError() {
        val seen = mutableListOf<Any>()
        // A loading state shows the dialog, while success and error both hide it before passing on
        // their value.
        activity.parseState(ResultState.loading<String>("loading"), { seen += it })
        assertTrue(loadingShows())
        activity.parseState(ResultState.success("data"), { seen += it }, { seen += it })
        assertFalse(loadingShows())

        // The dialog is shown again so that the error case can be seen to hide it as well.
        activity.showLoading("again")
        val error = AppException(500, "busy")
        activity.parseState(ResultState.error<String>(error), { seen += it }, { seen += it })
        assertFalse(loadingShows())
        assertEquals(listOf("data", error), seen)
    }
}
