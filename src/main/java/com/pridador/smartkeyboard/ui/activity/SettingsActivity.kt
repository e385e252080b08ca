package com.pridador.smartkeyboard.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivitySettingsBinding

/**
 * The keyboard's settings pages (graph settings_nav: the side-symbol editor first), under a
 * toolbar that the pages title; AppUtil deep-links into its destinations.
 */
open class SettingsActivity : AppCompatActivity() {

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // After recreation the fragment manager restores the host, which is reused here; a new one
        // is created only when none exists.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
            ?: NavHostFragment.create(R.navigation.settings_nav).also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        navController = host.navController
        // The up arrow shows only when there is a page to go back to.
        navController.addOnDestinationChangedListener { controller, _, _ ->
            supportActionBar?.setDisplayHomeAsUpEnabled(controller.previousBackStackEntry != null)
        }
    }

    /**
     * Falls back to the default behaviour when the graph has nothing to pop.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()
}
