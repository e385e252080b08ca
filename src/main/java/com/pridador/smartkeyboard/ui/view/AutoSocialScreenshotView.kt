/*
 * Shows a panel of up to 10 recent screenshots, lets the user pick exactly one, and passes the
 * chosen Uri back to the AutoSocialNewView given to show when the done button is pressed. show
 * stores the item size and the caller, then starts a coroutine that queries screenshots and fills
 * the adapter. The adapter's select updates the shared selectedPosition and selectedUri, then
 * redraws only the affected checkboxes through a payload. reset, which hide also runs, cancels the
 * pending toast hide and the load job and clears the list and the selection. Messages appear in a
 * toast view inside the layout that hides itself after 2000 ms.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemPhaseStartScreentshotBinding
import com.pridador.smartkeyboard.databinding.KeyboardAutoSocialScreenshotBinding
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.ScreenshotUtils
import com.tools.base.ext.dp
import com.tools.base.ext.loadImage
import com.tools.base.ext.roundCorner
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class AutoSocialScreenshotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? =null
) : ConstraintLayout(context, attrs) {
    /** 二级页UI */
    private var socialView: AutoSocialNewView? = null

    var binding: KeyboardAutoSocialScreenshotBinding
    private lateinit var itemDecoration: ScreenShotsItemDecoration
    private lateinit var adapter: ScreenShotsAdapter

    /**
     * 加载图片任务
     */
    private var loadJob: Job? = null

    /**
     * 记录当前选中的图片
     */
    private var selectedUri: Uri? = null

    /**
     * 当前选中的图片下标(只能选一张)
     */
    private var selectedPosition = -1

    init {
        inflate(context, R.layout.keyboard_auto_social_screenshot, this)
        // bind(this) can find the child views because the inflate call above has already attached
        // the layout's views to this ConstraintLayout.
        binding = KeyboardAutoSocialScreenshotBinding.bind(this)
        initViews()
    }

    /**
     * itemH and itemW are set by show and read in onCreateViewHolder, so show must run before the
     * list creates holders, or items get a size of 0.
     */
    private var itemH = 0
    private var itemW = 0
    private fun initViews() {
        ClickUtils.applySingleDebouncing(binding.btnDone) {
            // Done forwards only when a screenshot is selected. It first passes the stored phase
            // mode, which defaults to 0, then the Uri; with no selection it shows the toast
            // instead.
            selectedUri?.let { uri ->
                socialView?.updatePhaseBar(MMKvUtils.getInt("key_last_phase_mode", 0))
                socialView?.selectScreenShot(uri)
            } ?: showToast("请先选择截图")
        }
        // 10 dp is converted to pixels and used as the left gap of every item.
        val dd = 10.dp.toInt()
        itemDecoration = ScreenShotsItemDecoration(dd)
        adapter = ScreenShotsAdapter()
        binding.rvScreenshots.addItemDecoration(itemDecoration)
        binding.rvScreenshots.setAdapter(adapter)
    }


    fun reset() {
        handler.removeCallbacksAndMessages(null)
        // Clearing the pool drops recycled holders that still carry the old itemH and itemW, so
        // the next show creates holders with the new size.
        binding.rvScreenshots.recycledViewPool.clear()
        adapter.updateData(ArrayList())
        loadJob?.cancel()
        loadJob = null
        selectedPosition = -1
        selectedUri = null
    }

    fun hide() {
        visibility = GONE
        reset()
    }

    fun loadScreenShot(){
        loadJob = Data.scope().launch {
            // yield suspends once and throws if the job was already cancelled, for example by a
            // reset right after show, so no query runs for a cancelled load.
            yield()
            val uris = ScreenshotUtils.queryScreenshots(context, 10)
            adapter.updateData(uris)
            binding.rvScreenshots.scrollToPosition(0)
        }
    }
    fun show(autoSocialNewView:AutoSocialNewView,itemH:Int,itemW:Int) {
        visibility = VISIBLE
        this.itemH = itemH
        this.itemW = itemW
        this.socialView = autoSocialNewView
        loadScreenShot()
    }

    inner class ScreenShotsItemDecoration(private val spacing: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // Only the left offset is set, so the first item is inset too and the last has no
            // right gap.
            outRect.left = spacing
            outRect.top = 0
            outRect.bottom = 0
        }
    }

    inner class ScreenShotsAdapter : RecyclerView.Adapter<ScreenShotsAdapter.ScreenShotsAdapterViewHolder>() {
        private val PAYLOAD_CHECK_STATUS = "PAYLOAD_CHECK_STATUS"
        private val uris = mutableListOf<Uri>()

        /**
         * Passing null simply empties the list.
         */
        fun updateData(datas: List<Uri>?) {
            uris.clear()
            datas?.let { uris.addAll(it) }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): ScreenShotsAdapterViewHolder {
            val itemBinding = ItemPhaseStartScreentshotBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            val imageView = itemBinding.image
            imageView.roundCorner(13f)

            itemBinding.itemContainer.layoutParams.apply {
                height = itemH
                width = itemW
            }
            return ScreenShotsAdapterViewHolder(itemBinding)
        }
        override fun getItemCount(): Int {
            return uris.size
        }

        override fun onBindViewHolder(holder: ScreenShotsAdapterViewHolder, position: Int) {
            // The click reads bindingAdapterPosition when it fires rather than the bound position,
            // so it reports the holder's current index.
            ClickUtils.applySingleDebouncing(holder.image){ select(holder.bindingAdapterPosition) }
            holder.image.loadImage(uris[position].toString(), R.color.color_item_phase_start_screenshot_place)
            // 根据选中状态设置选中图片
            if (selectedPosition == position) {
                holder.checkbox.setImageResource(R.mipmap.img_phase_start_screenshot_item_checked)
            } else {
                holder.checkbox.setImageResource(R.mipmap.img_phase_start_screenshot_item_uncheck)
            }
        }

        override fun onBindViewHolder(
            holder: ScreenShotsAdapterViewHolder, position: Int, payloads: MutableList<Any>
        ) {
            // An empty payload list means a full bind, which reloads the image. With
            // PAYLOAD_CHECK_STATUS only the checkbox icon changes, so the image is not reloaded.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                payloads.forEach {
                    if (it==PAYLOAD_CHECK_STATUS){
                        if (selectedPosition == position) {
                            holder.checkbox.setImageResource(R.mipmap.img_phase_start_screenshot_item_checked)
                        } else {
                            holder.checkbox.setImageResource(R.mipmap.img_phase_start_screenshot_item_uncheck)
                        }
                    }
                }
            }
        }

        /**
         * Example: if 2 is selected and 5 is tapped, oldIdx is 2, position 5 becomes selected, and
         * both rows get a payload refresh. Tapping the selected row again returns early, so a row
         * cannot be deselected.
         */
        fun select(idx: Int) {
            if (selectedPosition == idx) return
            val oldIdx = selectedPosition
            selectedPosition = idx
            selectedUri = uris[selectedPosition]
            if (oldIdx >= 0)notifyItemChanged(oldIdx, PAYLOAD_CHECK_STATUS)
            notifyItemChanged(selectedPosition, PAYLOAD_CHECK_STATUS)
        }

        inner class ScreenShotsAdapterViewHolder(itemBinding: ItemPhaseStartScreentshotBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            val image: ImageView = itemBinding.image
            val checkbox = itemBinding.checkbox

        }

    }


    private var toastShowing = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper via handler and marks the toast as gone, so the next showToast call
     * starts clean.
     */
    val runnableHideToast = Runnable {
        binding.toastView.visibility = GONE
        toastShowing = false
    }
    fun showToast(txt: String) {
        // A repeat call cancels the pending hide, so the 2000 ms delay restarts from the latest
        // message.
        if (toastShowing) {
            handler.removeCallbacks(runnableHideToast)
        }
        toastShowing = true
        binding.toastText.text = txt
        binding.toastView.visibility = VISIBLE
        handler.postDelayed(runnableHideToast, 2000)
    }

}
