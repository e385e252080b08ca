/*
 * Drives the home screen: it wires card and button clicks to navigation and event reporting, shows
 * a time-limited campaign banner with a per-second countdown, places a draggable floating discount
 * icon whose image comes from the second SKU page, and switches the main action button between
 * keyboard setup and launching another app. setupViews styles views and attaches listeners, while
 * onResume recomputes every membership-dependent visibility, refreshes the campaign plan in a
 * coroutine and only then decides the banner. The countdown is one Runnable that reposts itself on
 * a main-thread Handler; startCountdown removes any pending copy before posting and onPause
 * removes it. Text sizes and the icon position depend on measured widths, so each of those steps
 * runs at once on a laid-out view or defers itself to a one-shot layout listener.
 */
package com.pridador.smartkeyboard.ui.activity.home.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.app.SkuPageConfig
import com.pridador.smartkeyboard.databinding.FragmentHomeBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.activity.custompersona.CustomPersonaEntryActivity
import com.pridador.smartkeyboard.ui.activity.home.MainContainerActivity
import com.pridador.smartkeyboard.ui.activity.home.RomanticLuckDetailActivity
import com.pridador.smartkeyboard.ui.activity.home.subscribe.CommonSubscribeActivity
import com.pridador.smartkeyboard.ui.activity.home.subscribe.SkuCampaignManager
import com.pridador.smartkeyboard.ui.activity.home.subscribe.SplashSubscribeActivity
import com.pridador.smartkeyboard.ui.activity.setup.SetupActivity
import com.pridador.smartkeyboard.ui.activity.setting.SettingActivity
import com.pridador.smartkeyboard.ui.view.EdgeSnapDragTouchListener
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout
import com.pridador.smartkeyboard.ui.view.shadow.ShadowConfig
import com.pridador.smartkeyboard.ui.viewmodel.MainContainerViewModel
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.utils.skuImageUrl
import com.tools.base.ext.dpToPx
import com.tools.base.ext.dpToPxInt
import app.model.Sku as PaySku
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class HomeFragment : BaseContainerFragment<FragmentHomeBinding, MainContainerViewModel>() {

    companion object {}

    /**
     * Bound to the main looper so countdown ticks run on the UI thread and may touch binding views
     * directly.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Campaign end as epoch millis, re-read on every startCountdown; while null the runnable
     * returns without rescheduling.
     */
    private var campaignEndTime: Long? = null
    /**
     * Makes the icon placement happen once per view creation, so later resumes do not overwrite
     * where the user dragged it; setupViews resets it for a recreated view.
     */
    private var subscribeDiscountPositioned = false

    /**
     * Each tick recomputes the remaining time from the wall clock instead of decrementing a
     * counter, so a late tick shows the correct time.
     */
    private val countdownRunnable = object : Runnable {
        override fun run() {
            // A detached fragment ends the chain here without touching binding and without
            // reposting.
            if (!isAdded) return
            val endTime = campaignEndTime ?: return
            val remain = endTime - System.currentTimeMillis()
            // Zero or negative remaining time hides the banner and ends the chain by not
            // reposting; a later refreshCampaignBanner can show it again if the manager still
            // allows it.
            if (remain <= 0L) {
                binding.campaignBanner.visibility = View.GONE
                return
            }
            binding.tvCampaignCountdown.text = buildCountdownText(remain)
            mainHandler.postDelayed(this, 1000L)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Reset before anything can trigger positioning, so the fresh view hierarchy gets its
        // first placement.
        subscribeDiscountPositioned = false
        binding.romanticLuckCard.refresh()
        binding.romanticLuckCard.setOnClickListener { onRomanticLuckClick(it) }
        binding.btnSetting.setOnClickListener { onSettingClick(it) }
        binding.btnVip.setOnClickListener { onVipClick(it) }

        // 应用卡片样式
        applyCardStyle(binding.cardPersonaMarket, binding.personaContent)
        applyCardStyle(binding.cardCustomPersona, binding.customContent)
        applyCardStyle(binding.cardKeyboardManage, binding.keyboardContent)

        binding.cardPersonaMarket.setOnClickListener { onPersonaMarketClick(it) }
        binding.cardKeyboardManage.setOnClickListener { onKeyboardManageClick(it) }
        binding.cardCustomPersona.setOnClickListener { onCustomPersonaClick(it) }
        binding.btnCampaignUpgrade.setOnClickListener { onCampaignUpgradeClick(it) }
        binding.ivSubscribeDiscount.setOnClickListener { onSubscribeDiscountClick(it) }
        // Attached before the image loads; the listener works on the child view regardless of its
        // content.
        setupDragDiscountIcon()
        // Asynchronous; the icon stays hidden until an image URL is found and the user is not VIP.
        loadSubscribeDiscountIcon()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_home

    private fun refreshCampaignBanner() {
        // VIP users and inactive campaigns get no banner, and any running tick chain is cancelled.
        if (!SkuCampaignManager.shouldShow() || Data.isVip()) {
            binding.campaignBanner.visibility = View.GONE
            stopCountdown()
            return
        }

        // Only the hidden-to-visible transition records a show and fills the texts, so repeated
        // resumes while visible neither count another show nor rebuild the texts.
        if (binding.campaignBanner.visibility != View.VISIBLE) {
            SkuCampaignManager.recordShowIfDue()
            updateCampaignBanner()
            binding.campaignBanner.visibility = View.VISIBLE
        }
        // Restarted on every call so a changed campaign end time is picked up.
        startCountdown()
    }

    /**
     * 应用卡片样式：单层投影 + 内容圆角裁切
     */
    private fun applyCardStyle(shadow: FigmaBlurShadowLayout,
                               content: View) {

        // 阴影不影响内边距
        shadow.shadowAffectsSpacing = false

        // 设置内容圆角
        shadow.setCornerRadius(dpToPx(16f))

        // Zero offset and spread give an even glow on all sides of the card.
        shadow.addShadow(
            ShadowConfig(
                color = Color.parseColor("#295872FF"),  // 带透明度的颜色
                radius = dpToPx(6f),
                offsetX = 0f,
                offsetY = 0f,
                spread = 0f
            )
        )

        // 确保内容有 Outline 用于裁切
        content.clipToOutline = true
    }

    private fun setupDragDiscountIcon() {
        // Margin and bottom limit are converted to pixels before being passed; the same 12 and 90
        // values bound the initial placement in applySubscribeDiscountPosition.
        EdgeSnapDragTouchListener(
            container = binding.homeRoot,
            marginDp = dpToPxInt(12).toFloat(),
            bottomSafeDp = dpToPxInt(90).toFloat()
        ).attachToChild(binding.ivSubscribeDiscount)
    }

    /**
     * Resets to 12dp first so a shrink from earlier longer text does not compound, then scales the
     * size by the width ratio if the text overflows. Example: available 202px gives safeWidth 200;
     * text measuring 250px at 36px shrinks to 36 * 200 / 250 = 28.8px.
     */
    private fun adjustCampaignDescTextSize() {
        val tv = binding.tvCampaignDesc
        val baseSizeDp = 12f
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseSizeDp)

        // A laid-out view with no pending layout has current widths; otherwise the measurement
        // waits for the next layout pass.
        if (tv.isLaidOut && !tv.isLayoutRequested) {
            val available = tv.width - tv.paddingLeft - tv.paddingRight
            if (available <= 0) return
            val safeWidth = (available - 2f).coerceAtLeast(1f)
            val measured = tv.paint.measureText(tv.text.toString())
            if (measured > safeWidth) {
                tv.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    tv.textSize * safeWidth / measured
                )
            }
        } else {
            // One-shot: the listener removes itself first so later layout passes do not shrink the
            // text again.
            tv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    val available = tv.width - tv.paddingLeft - tv.paddingRight
                    if (available <= 0) return
                    val safeWidth = (available - 2f).coerceAtLeast(1f)
                    val measured = tv.paint.measureText(tv.text.toString())
                    if (measured > safeWidth) {
                        tv.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            tv.textSize * safeWidth / measured
                        )
                    }
                }
            })
        }
    }

    /**
     * Both price views get one shared size so the highlighted and plain parts read as one line;
     * 2px is reserved per visible view. Example: available 300px with both visible gives safeW
     * 296; widths 120 + 250 = 370 at 48px give 48 * 296 / 370 = 38.4px.
     */
    private fun adjustCampaignPriceTextSize() {
        val tvH = binding.tvCampaignPriceHighlight
        val tvN = binding.tvCampaignPriceNormal

        val defaultSizeDp = 16f
        tvH.setTextSize(TypedValue.COMPLEX_UNIT_DIP, defaultSizeDp)
        tvN.setTextSize(TypedValue.COMPLEX_UNIT_DIP, defaultSizeDp)

        val container = binding.layoutCampaignPrice
        if (container.isLaidOut && !container.isLayoutRequested) {
            val available = container.width - container.paddingLeft - container.paddingRight
            if (available <= 0) return

            val w1 = if (tvH.visibility == View.VISIBLE) tvH.paint.measureText(tvH.text.toString()) else 0f
            val w2 = tvN.paint.measureText(tvN.text.toString())
            val total = w1 + w2
            val safeW = (available - (if (tvH.visibility == View.VISIBLE) 2 else 1) * 2f)
                .coerceAtLeast(1f)

            if (total > safeW) {
                // tvN's size serves as the base because both views were just reset to the same
                // 16dp.
                val newSize = tvN.textSize * safeW / total
                tvH.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
                tvN.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
            }
            // Applied after resizing because the gradient width is measured with the current text
            // size.
            if (tvH.visibility == View.VISIBLE) {
                setGradientShader(tvH)
            }
        } else {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    // Reads the container's own width, since that is the view whose layout just
                    // finished.
                    val available = v.width - v.paddingLeft - v.paddingRight
                    if (available <= 0) return

                    val w1 = if (tvH.visibility == View.VISIBLE) tvH.paint.measureText(tvH.text.toString()) else 0f
                    val w2 = tvN.paint.measureText(tvN.text.toString())
                    val total = w1 + w2
                    val safeW = (available - (if (tvH.visibility == View.VISIBLE) 2 else 1) * 2f)
                        .coerceAtLeast(1f)
                    if (total > safeW) {
                        val newSize = tvN.textSize * safeW / total
                        tvH.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
                        tvN.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
                    }

                    if (tvH.visibility == View.VISIBLE) {
                        setGradientShader(tvH)
                    }
                }
            })
        }
    }

    /**
     * The gradient spans exactly the measured text width and clamps beyond it; the width floor of
     * 1 keeps empty text from producing a zero-length gradient.
     */
    private fun setGradientShader(tv: TextView) {
        val width = tv.paint.measureText(tv.text.toString()).coerceAtLeast(1f)
        tv.paint.shader = LinearGradient(
            0f, 0f, width, 0f,
            intArrayOf(
                Color.parseColor("#333494"),
                Color.parseColor("#EC4B94"),
                Color.parseColor("#7F7ACC")
            ),
            floatArrayOf(0f, 0.59f, 1f),
            Shader.TileMode.CLAMP
        )
        // A shader change does not redraw by itself, so the view is invalidated.
        tv.invalidate()
    }

    /**
     * Returns silently with no campaign, leaving earlier texts. English fields are used only
     * outside a zh locale and only when non-blank; otherwise the default fields are shown.
     */
    private fun updateCampaignBanner() {
        val campaign = SkuCampaignManager.currentCampaign ?: return
        val isZh = Locale.getDefault().language == "zh"

        binding.tvCampaignDesc.text =
            if (isZh || campaign.campaign_banner_desc_en.isNullOrBlank()) campaign.campaign_banner_desc
            else campaign.campaign_banner_desc_en

        // Runs after the text is set because the fit is based on measuring the new text.
        adjustCampaignDescTextSize()

        val full =
            if (isZh || campaign.campaign_banner_price_info_en.isNullOrBlank()) campaign.campaign_banner_price_info
            else campaign.campaign_banner_price_info_en
        val highlight =
            if (isZh || campaign.campaign_banner_price_info_highlight_en.isNullOrBlank()) campaign.campaign_banner_price_info_highlight
            else campaign.campaign_banner_price_info_highlight_en

        // Null fields become empty strings, so a missing highlight falls into the no-highlight
        // branch.
        setCampaignPriceText(full.orEmpty(), highlight.orEmpty())
    }

    private fun setCampaignPriceText(full: String, highlight: String) {
        // Only the first occurrence is split out, and an empty highlight counts as no match.
        // Example: full "Only $9.99 today" with highlight "$9.99" gives index 5, highlight view
        // "$9.99", plain view "Only  today".
        val index = if (highlight.isNotEmpty()) full.indexOf(highlight) else -1

        if (index >= 0) {
            binding.tvCampaignPriceHighlight.visibility = View.VISIBLE
            binding.tvCampaignPriceHighlight.text = highlight
            binding.tvCampaignPriceNormal.text = full.removeRange(index, index + highlight.length)
        } else {
            binding.tvCampaignPriceHighlight.visibility = View.GONE
            // Clears the gradient so a stale shader is not left on the hidden view.
            binding.tvCampaignPriceHighlight.paint.shader = null
            binding.tvCampaignPriceNormal.text = full
        }
        adjustCampaignPriceTextSize()
    }

    /**
     * Only the time part is coloured; the resource suffix follows after one space.
     */
    private fun buildCountdownText(remainMillis: Long): CharSequence {
        val timeText = formatRemainingTime(remainMillis)
        val suffix = getString(R.string.home_campaign_countdown_suffix)
        val fullText = "$timeText $suffix"
        val sp = SpannableString(fullText)
        val color = Color.parseColor("#FF5245")
        sp.setSpan(ForegroundColorSpan(color), 0, timeText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    /**
     * Integer division floors, and hours are not capped at 24, so two days show as 48:00:00.
     * Example: 3,725,999 ms is 3725 s, giving 01:02:05. Locale.US keeps ASCII digits.
     */
    private fun formatRemainingTime(remainMillis: Long): String {
        val totalSeconds = remainMillis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Removing first prevents two tick chains; post runs the first tick without the one-second
     * delay.
     */
    private fun startCountdown() {
        stopCountdown()
        campaignEndTime = SkuCampaignManager.getCampaignEndMillis()
        mainHandler.post(countdownRunnable)
    }

    private fun stopCountdown() {
        mainHandler.removeCallbacks(countdownRunnable)
    }

    // --- Click Handlers ---

    fun onRomanticLuckClick(view: View) {
        ReportManager.reportEvent("click_today_love", mapOf("entry_source" to "home"))
        startActivity(Intent(requireContext(), RomanticLuckDetailActivity::class.java))
    }

    fun onSettingClick(view: View) {
        ReportManager.reportEvent("home_setting")
        // Starts through the context rather than the fragment, unlike the other handlers.
        requireContext().startActivity(Intent(requireContext(), SettingActivity::class.java))
    }

    fun onVipClick(view: View) {
        CommonSubscribeActivity.start(requireContext(), "homeVIPIcon")
    }

    /**
     * Opens the first persona sub-tab only when hosted by MainContainerActivity; other hosts
     * ignore the click.
     */
    fun onPersonaMarketClick(view: View) {
        ReportManager.reportEvent("click_persona_market", mapOf("entry_source" to "home_card"))
        (activity as? MainContainerActivity)?.selectPersonaSubTab(0, "home_card")
    }

    fun onKeyboardManageClick(view: View) {
        (activity as? MainContainerActivity)?.selectBottomTab(2)
    }

    fun onCustomPersonaClick(view: View) {
        ReportManager.reportEvent("click_custom_persona", mapOf("is_member" to Data.isVip()))
        startActivity(Intent(context, CustomPersonaEntryActivity::class.java))
    }

    /**
     * Reached only through the action button listener set by updateActionButton.
     */
    fun onEnableKeyboardClick(view: View) {
        ReportManager.reportEvent("click_enable_keyboard", mapOf("entry_source" to "home"))
        startActivity(Intent(requireContext(), SetupActivity::class.java))
    }

    fun onCampaignUpgradeClick(view: View) {
        // 来自主页活动横幅，入口使用 activity_banner
        SkuCampaignManager.launchPay(requireActivity(), campaignSource = "activity_banner")
    }

    fun onSubscribeDiscountClick(view: View) {
        SplashSubscribeActivity.start(requireContext(), from = "floating_discount")
    }

    fun onOpenWechatClick(view: View) {
        openWechat()
    }

    private fun openWechat() {
        // A null launch intent means the package is absent or has no launcher entry; both outcomes
        // are reported with an install flag of 1 or 0.
        val intent = requireContext().packageManager.getLaunchIntentForPackage("com.tencent.mm")
        if (intent != null) {
            ReportManager.reportEvent("click_open_wechat", mapOf("install" to 1))
            startActivity(intent)
        } else {
            ReportManager.reportEvent("click_open_wechat", mapOf("install" to 0))
            PridadorToaster.showToastText(getString(R.string.wx_not_install))
        }
    }

    /**
     * Defers to the root's next layout when sizes are not final, since placement needs root and
     * card dimensions.
     */
    private fun positionSubscribeDiscount() {
        if (subscribeDiscountPositioned) return
        val root = binding.root
        if (!root.isLaidOut || root.isLayoutRequested) {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    applySubscribeDiscountPosition()
                }
            })
            return
        }
        applySubscribeDiscountPosition()
    }

    /**
     * A zero icon width means it has not been measured yet; returning without setting the flag
     * lets a later call retry.
     */
    private fun applySubscribeDiscountPosition() {
        val icon = binding.ivSubscribeDiscount
        if (subscribeDiscountPositioned || icon.width == 0) return
        val rootLoc = IntArray(2)
        val cardLoc = IntArray(2)
        binding.root.getLocationOnScreen(rootLoc)
        binding.romanticLuckCard.getLocationOnScreen(cardLoc)

        // 计算目标位置：靠右留出边距，纵向位于卡片底部附近
        val marginDp = dpToPxInt(12).toFloat()
        // Right edge minus the margin, floored at 0 for an icon wider than the root.
        val targetX = (binding.root.width - icon.width - marginDp).coerceAtLeast(0f)
        // Root-relative Y of the card's bottom edge moved up by 100dp. Example: card top 200 on
        // screen, root top 50, card height 400, -300px at density 3 gives 250.
        val targetY = cardLoc[1] - rootLoc[1] + binding.romanticLuckCard.height + dpToPxInt(-100)

        icon.x = targetX
        // Clamped so the icon stays above the 90dp bottom band that the drag listener also keeps
        // clear.
        icon.y = targetY.toFloat().coerceIn(
            0f,
            (binding.root.height - icon.height - dpToPxInt(90)).coerceAtLeast(0).toFloat()
        )
        subscribeDiscountPositioned = true
    }

    /**
     * Stops ticking while the screen is not in the foreground; onResume restarts it through
     * refreshCampaignBanner.
     */
    override fun onPause() {
        super.onPause()
        stopCountdown()
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume because membership can change on other screens.
        val showVip = !Data.isVip()
        binding.btnVip.visibility = if (showVip) View.VISIBLE else View.GONE
        // A null drawable means the image has not loaded yet; loadSubscribeDiscountIcon makes it
        // visible later.
        binding.ivSubscribeDiscount.visibility =
            if (Data.isVip() || binding.ivSubscribeDiscount.drawable == null) View.GONE else View.VISIBLE
        if (binding.ivSubscribeDiscount.visibility == View.VISIBLE) {
            positionSubscribeDiscount()
        }

        updateActionButton()
        // The campaign plan is loaded before the banner decides whether it shows.
        viewLifecycleOwner.lifecycleScope.launch {
            // Scoped to the view lifecycle; the isResumed check keeps a refresh that finishes
            // after onPause from restarting the countdown that onPause stopped.
            SkuCampaignManager.refreshNow()
            if (isResumed) refreshCampaignBanner()
        }
        binding.romanticLuckCard.refresh()
    }

    /**
     * Takes the first SKU with a non-blank image URL; any failure yields null and hides the icon,
     * while cancellation is rethrown so the coroutine still stops.
     */
    private fun loadSubscribeDiscountIcon() {
        viewLifecycleOwner.lifecycleScope.launch {
            val imageUrl = try {
                Data.loadSkusByPage(SkuPageConfig.secondPage)
                    .asSequence()
                    .mapNotNull { sku -> extractCampaignImageUrl(sku) }
                    .firstOrNull()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            // VIP status is checked again because it may have changed during the load.
            if (imageUrl.isNullOrBlank() || Data.isVip()) {
                binding.ivSubscribeDiscount.visibility = View.GONE
                return@launch
            }
            Glide.with(binding.ivSubscribeDiscount)
                .load(imageUrl)
                .into(binding.ivSubscribeDiscount)
            // Made visible before positioning, and the positioning call returns early if the icon
            // has no width yet.
            binding.ivSubscribeDiscount.visibility = View.VISIBLE
            positionSubscribeDiscount()
        }
    }

    private fun extractCampaignImageUrl(sku: PaySku): String? {
        // Blank URLs become null, so mapNotNull skips them.
        return skuImageUrl(sku)?.takeIf { it.isNotBlank() }
    }

    /**
     * Runs on every resume so the button reflects setup finished elsewhere; each call replaces the
     * previous click listener.
     */
    private fun updateActionButton() {
        val needsSetup = !SetupActivity.isSetupComplete()
        if (needsSetup) {
            binding.btnAction.setText(R.string.open_keyboard)
            binding.btnAction.setIcon(R.mipmap.img_home_keyboard_icon)
            binding.btnAction.setOnClickListener { onEnableKeyboardClick(it) }
        } else {
            binding.btnAction.setText(R.string.open_wechat)
            binding.btnAction.setIcon(R.mipmap.img_home_wechat_icon)
            binding.btnAction.setOnClickListener { onOpenWechatClick(it) }
        }
    }
}
