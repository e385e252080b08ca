package com.pridador.smartkeyboard.ui.activity.home

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.RVAdapter
import com.pridador.smartkeyboard.databinding.ActivityProfileBinding
import com.pridador.smartkeyboard.ui.viewmodel.ProfileViewModel
import com.pridador.smartkeyboard.utils.Data
import com.tools.base.BaseActivity

/**
 * The profiles kept on the device (Data.getProfile), one row each, or the empty view when there
 * are none. Opened from the older home screen's profile entry.
 */
class ProfileActivity : BaseActivity<ActivityProfileBinding, ProfileViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ProfileActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_profile

    override fun initData() {
        val items = Data.getProfile().items.orEmpty()
        binding.profileRecycler.layoutManager = LinearLayoutManager(this)
        binding.profileRecycler.adapter = RVAdapter(this, items)
        binding.profileEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.profileBack.setOnClickListener { finish() }
    }
}
