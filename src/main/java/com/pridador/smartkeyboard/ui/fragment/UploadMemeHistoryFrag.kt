package com.pridador.smartkeyboard.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.pridador.smartkeyboard.databinding.FragUploadMemeHistoryBinding
import com.pridador.smartkeyboard.entity.MemeUploadHistoryItemBean
import com.pridador.smartkeyboard.ui.activity.setting.UploadMemeActivity
import com.tools.base.ext.dpToPx
import com.tools.base.ext.loadImage
import com.tools.base.network.state.ResultState

/**
 * 历史记录: the memes this user uploaded, three a row, a page of the view model's size at a time;
 * the next page loads when the list is scrolled to its end.
 */
class UploadMemeHistoryFrag : Fragment() {

    /** Read off the activity, so that a fragment the system re-creates finds it too. */
    private val host get() = requireActivity() as UploadMemeActivity

    private lateinit var binding: FragUploadMemeHistoryBinding
    private val items = mutableListOf<MemeUploadHistoryItemBean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragUploadMemeHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = host.viewModel
        val adapter = MemeAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1) && viewModel.canLoadMoreHistory()) {
                    viewModel.getMemeHistory(viewModel.nextRequestListPageNumber)
                }
            }
        })
        viewModel.memeHistoryListData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResultState.Success -> {
                    if (!state.data.isLoadingMore) items.clear()
                    items.addAll(state.data.items.orEmpty())
                    adapter.notifyDataSetChanged()
                    binding.llNoResult.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                    binding.recyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
                }
                is ResultState.Error -> ToastUtils.showShort(state.error.errorMsg)
                is ResultState.Loading -> Unit
            }
        }
        viewModel.getMemeHistory(1)
    }

    private inner class MemeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = dpToPx(100)
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).loadImage(items[position].url)
        }
    }
}
