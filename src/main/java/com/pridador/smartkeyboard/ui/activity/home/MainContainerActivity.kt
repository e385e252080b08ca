package com.pridador.smartkeyboard.ui.activity.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityMainContainerBinding
import com.pridador.smartkeyboard.ui.activity.home.fragment.HomeFragment
import com.pridador.smartkeyboard.ui.activity.home.fragment.KeyboardManageFragment
import com.pridador.smartkeyboard.ui.activity.home.fragment.PersonaMarketFragment
import com.pridador.smartkeyboard.ui.viewmodel.MainContainerViewModel
import com.tools.base.BaseActivity

/**
 * The app's main screen: home, persona market and keyboard manage, switched by the bottom bar.
 * [EXTRA_OPEN_TAB] (0 home, 1 market, 2 manage) picks the tab it opens on.
 */
class MainContainerActivity : BaseActivity<ActivityMainContainerBinding, MainContainerViewModel>() {

    /**
     * Each tab reuses a fragment restored under its tag, so recreation does not add a second copy.
     */
    private val tabs: List<Fragment> by lazy {
        listOf(tabFragment(0) { HomeFragment() }, tabFragment(1) { PersonaMarketFragment() }, tabFragment(2) { KeyboardManageFragment() })
    }

    override fun getLayoutId(): Int = R.layout.activity_main_container

    override fun getVariableId(): Int? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.bottomNavBar.setOnTabSelectedListener { showTab(it) }
        selectBottomTab(intent.getIntExtra(EXTRA_OPEN_TAB, 0))
    }

    override fun initData() {
        viewModel.getConfig()
        viewModel.getXHConfig(packageName)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only an intent that names a tab switches tabs; any other keeps the current one.
        if (intent.hasExtra(EXTRA_OPEN_TAB)) selectBottomTab(intent.getIntExtra(EXTRA_OPEN_TAB, 0))
    }

    fun selectBottomTab(index: Int) {
        // Out-of-range indexes are clamped: 5 opens manage and -1 opens home.
        val tab = index.coerceIn(0, tabs.size - 1)
        binding.bottomNavBar.selectTab(tab)
        showTab(tab)
    }

    /** Opens the persona market on its reply (0) or polish (1) page. */
    fun selectPersonaSubTab(index: Int, source: String = "bottom_tab") {
        // Depends on index 1 holding the market; the cast fails if the tab order changes.
        val market = tabs[1] as PersonaMarketFragment
        market.setEntrySource(source)
        market.selectPage(index)
        selectBottomTab(1)
    }

    fun setPersonaMaskVisible(visible: Boolean) {
        binding.personaExpandBottomMask.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showTab(index: Int) {
        val target = tabs[index]
        val transaction = supportFragmentManager.beginTransaction()
        // A fragment is added once and then only shown or hidden, so each tab keeps its state
        // across switches.
        if (!target.isAdded) transaction.add(R.id.container, target, tabTag(index))
        tabs.filter { it !== target && it.isAdded }.forEach { transaction.hide(it) }
        // Allowing state loss lets a switch made after onSaveInstanceState, for example from
        // onNewIntent, still go through.
        transaction.show(target).commitNowAllowingStateLoss()
    }

    /** A tab fragment the system kept across recreation is reused. */
    private fun tabFragment(index: Int, create: () -> Fragment): Fragment =
        supportFragmentManager.findFragmentByTag(tabTag(index)) ?: create()

    /**
     * These tags must stay stable, because tabFragment finds restored fragments by them.
     */
    private fun tabTag(index: Int) = "main_tab_$index"

    companion object {
        const val EXTRA_OPEN_TAB = "extra_open_tab"
    }
}
