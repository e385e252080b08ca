package com.tools.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Passes its type arguments on, as the app's BaseContainerFragment does. */
abstract class TestContainerFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB, VM>()

/**
 * Goes through TestContainerFragment, so BaseFragment has to find the binding and view model types
 * two levels up. The asserts below check that it does.
 */
class TestFragment : TestContainerFragment<TestBinding, TestViewModel>() {
    val calls = mutableListOf<String>()

    override fun initViews(savedInstanceState: Bundle?) { calls += "initViews" }
    override fun initObserver() { calls += "initObserver" }
    override fun initData() { calls += "initData" }
}

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {
    @Test
    fun startsThroughAnIntermediateBaseAndSendsLoadingToItsActivity() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val fragment = TestFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertSame(fragment.binding.root, fragment.view)
        assertEquals(TestViewModel::class.java, fragment.viewModel.javaClass)
        // Each hook runs exactly once, in this order.
        assertEquals(listOf("initViews", "initObserver", "initData"), fragment.calls)

        // The fragment's view model asks for a loading dialog, and the fragment's activity has to
        // show it.
        fragment.viewModel.loadingChange.showDialog.value = true
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
