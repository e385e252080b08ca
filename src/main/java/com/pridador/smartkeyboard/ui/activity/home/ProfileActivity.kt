package com.pridador.smartkeyboard.ui.activity.home

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.RVAdapter
import com.pridador.smartkeyboard.databinding.ActivityProfileBinding
import com.pridador.smartkeyboard.ui.viewmodel.MainViewModel
import com.pridador.smartkeyboard.ui.viewmodel.ProfileViewModel
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseActivity
import com.tools.base.ext.parseState

/**
 * The current user's profiles, loaded through MainViewModel.getProfile and kept on the device
 * (Data.getProfile), one row each, or the empty view when there are none. Opened from the older
 * home screen's profile entry.
 */
class ProfileActivity : BaseActivity<ActivityProfileBinding, ProfileViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ProfileActivity::class.java))
        }
    }

    private val mainViewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }

    override fun getLayoutId(): Int = R.layout.activity_profile

    override fun initData() {
        binding.profileRecycler.layoutManager = LinearLayoutManager(this)
        // The stored profiles show at once; the list is redrawn when the fresh ones arrive.
        showProfiles()
        binding.profileBack.setOnClickListener { finish() }
        mainViewModel.profiles.observe(this) { state ->
            parseState(state, { MMKvUtils.putString("profileDataJson", GsonUtils.toJson(it)); showProfiles() })
        }
        // The result arrives through the observer above.
        mainViewModel.getProfile(Data.getUserState().value.id)
    }

    private fun showProfiles() {
        // A missing item list counts as empty and shows the empty view.
        val items = Data.getProfile().items.orEmpty()
        binding.profileRecycler.adapter = RVAdapter(this, items)
        binding.profileEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }
}
