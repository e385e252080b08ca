/*
 * Lists the user's saved custom personas and lets each one be added to the keyboard. initData
 * shows the cached scenes at once, then replaces them with fetched scenes unless the fetch returns
 * null. Each row's add action runs addSceneToKeyboard, which copies the item into
 * ReplyScenesUsedData and reports the event, and then calls the adapter's onAdded callback.
 */
package com.pridador.smartkeyboard.ui.activity.custompersona

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityCustomPersonaHistoryBinding
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneCreateData
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneListItem
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.activity.custompersona.history.CustomPersonaHistoryAdapter
import com.pridador.smartkeyboard.ui.viewmodel.CustomPersonaHistoryViewModel
import com.pridador.smartkeyboard.utils.CustomPersonaHistoryData
import com.pridador.smartkeyboard.utils.ReplyScenesUsedData
import com.tools.base.BaseActivity
import kotlinx.coroutines.launch

class CustomPersonaHistoryActivity : BaseActivity<ActivityCustomPersonaHistoryBinding, CustomPersonaHistoryViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_custom_persona_history

    override fun onPostCreateHook() {}

    override fun initData() {
        // Show cached entries first, then replace them with the loaded list
        adapter.submitList(CustomPersonaHistoryData.getCachedScenes())
        // The coroutine is tied to the activity's lifecycle, so the fetch is cancelled if the
        // screen is destroyed first.
        lifecycleScope.launch {
            val fresh = CustomPersonaHistoryData.fetchScenes()
            // A null result keeps the cached list on screen instead of clearing it.
            if (fresh != null) {
                adapter.submitList(fresh)
            }
        }
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun getTitleResId(): Int? {
        return null
    }

    override fun initViews(savedInstanceState: Bundle?) {
        ReportManager.reportEvent("page_custom_persona_view", mapOf("page_id" to "custom_history"))
        binding.btnBack.setOnClickListener { onBackClick(it) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        // Accessing adapter here creates the lazy instance, so initViews and initData share one
        // adapter.
        binding.rvHistory.adapter = adapter
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun addSceneToKeyboard(item: KeyboardV3CustomSceneListItem) {
        // Items without an id are neither stored nor reported.
        if (item.id.isNullOrEmpty()) return
        // Copies id, name, profile data and creation time into the create-data form that
        // ReplyScenesUsedData stores.
        ReplyScenesUsedData.addCustomScene(
            KeyboardV3CustomSceneCreateData(
                item.id,
                item.name,
                item.profile_data,
                item.created_at
            )
        )
        com.pridador.smartkeyboard.manager.ReportManager.reportEvent(
            "click_custom_persona_add_keyboard",
            mapOf("add_keyboard_source" to "persona_history")
        )
    }

    /**
     * Lazy, so that the property can be used from initViews and initData even though it is
     * declared at the bottom of the class; onAdded runs after addSceneToKeyboard returns.
     */
    private val adapter: CustomPersonaHistoryAdapter by lazy {
        CustomPersonaHistoryAdapter { item, onAdded ->
            addSceneToKeyboard(item)
            onAdded.invoke()
        }
    }
}
