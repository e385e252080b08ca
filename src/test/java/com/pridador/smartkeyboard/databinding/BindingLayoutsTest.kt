package com.pridador.smartkeyboard.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.ui.viewmodel.SelectTimeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /**
     * An AppCompat theme, so theme attributes used in the layouts resolve.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    )

    @Test
    fun viewBindingBindsItsLayoutAndItsInclude() {
        // bind() throws when a required view is missing or of another class
        val binding = DialogSkuBinding.inflate(inflater)
        assertSame(binding.subBtn, binding.root.findViewById(R.id.sub_btn))
        // An include with an id is bound as its own binding, and that binding's root carries the
        // id.
        assertSame(binding.skuItem.root, binding.root.findViewById(R.id.sku_item))
    }

    @Test
    fun mergeLayoutBindsUnderTheHostView() {
        val host = FrameLayout(inflater.context)
        // A merge layout has no root of its own: inflate attaches its children to host, which
        // becomes binding.root.
        val binding = KeyboardAutoSocialPhaseBarBinding.inflate(inflater, host)
        assertSame(host, binding.root)
        assertTrue(binding.gpPhaseDatingSelected is Group)
        // Children of a merge sit directly under the host.
        assertSame(host, binding.gpPhaseDatingSelected.parent)
    }

    @Test
    fun dataBindingInflateGoesThroughTheMapperToTheImpl() {
        // as CallDialog does
        val call = DataBindingUtil.inflate<DialogCallBinding>(inflater, R.layout.dialog_call, null, false)
        // A layout with data binding gets a generated Impl class, and DataBindingUtil picks it by
        // layout id.
        assertTrue(call is DialogCallBindingImpl)
        assertSame(call.wxView, call.root.findViewById(R.id.wx_view))
        // a view found by id in a ScrollView-rooted layout
        val redeem = DialogVipBenefitRedeemBinding.inflate(inflater)
        assertTrue(redeem is DialogVipBenefitRedeemBindingImpl)
        assertSame(redeem.etCode, redeem.root.findViewById(R.id.et_code))
        // the root tag is taken over by the binding once mapped
        assertSame(redeem, DataBindingUtil.getBinding(redeem.root))
        // This pass clears the dirty flags set at inflate.
        redeem.executePendingBindings()
        assertFalse(redeem.hasPendingBindings())
    }

    @Test
    fun setContentViewAndBindReturnTheImplOfTheActivityLayout() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme is set before setContentView inflates the layout.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val binding = DataBindingUtil.setContentView<DialogRetentionBinding>(activity, R.layout.dialog_retention)
        assertTrue(binding is DialogRetentionBindingImpl)
        assertSame(binding.ivPay, activity.findViewById(R.id.iv_pay))
        // bind on a root that is already bound returns the existing binding.
        assertSame(binding, DataBindingUtil.bind<DialogRetentionBinding>(binding.root))
    }

    @Test
    fun bindingALayoutUnderAnotherLayoutsBindingFailsOnItsTag() {
        val call = inflater.inflate(R.layout.dialog_call, null, false)
        try {
            DialogScoreBinding.bind(call)
            fail("dialog_call bound as dialog_score")
        } catch (e: IllegalArgumentException) {
            // The root tag reads "layout/<name>_0", and each binding checks it against its own
            // layout name.
            assertEquals("The tag for dialog_score is invalid. Received: layout/dialog_call_0", e.message)
        }
    }

    @Test
    fun aBoundObservableFieldReachesItsView() {
        val binding = ActivitySelectTimeBinding.inflate(inflater)
        val model = SelectTimeViewModel().apply { ageAndZodiac.set("25岁 双鱼座") }
        binding.viewModel = model
        // Bound values reach views only on the next pass; executePendingBindings runs that pass
        // now.
        binding.executePendingBindings()
        assertEquals("25岁 双鱼座", binding.dataText.text.toString())
        // a change of the field marks the binding dirty, and the next pass shows it
        model.ageAndZodiac.set("30岁 白羊座")
        // set() on the ObservableField marks the binding dirty, but does not update the view yet.
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertEquals("30岁 白羊座", binding.dataText.text.toString())
    }
}
