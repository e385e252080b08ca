/*
 * Runs the home screen. On creation it loads a reward video ad and asks the view model for config,
 * models and bullets; observers react to each result. The config result sets the trial quota,
 * chooses between the guide overlay and the banner, and may show an update dialog. The models
 * result fills the model picker, and the bullets result starts a scrolling bullet feed. In that
 * feed a Handler loop alternates between two containers, and each bullet claims a free lane in
 * that container's boolean array and animates right to left. The lane is released and the view
 * removed when the animation ends or is cancelled, while onPause and onResume pause and resume
 * every animator in danmuAnimators.
 */
package com.pridador.smartkeyboard.ui.activity.home

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityMainBinding
import com.pridador.smartkeyboard.entity.ModelItem
import com.pridador.smartkeyboard.entity.SuggestionListItemBean
import com.pridador.smartkeyboard.entity.VersionInfo
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.activity.setting.ScreenHelpActivity
import com.pridador.smartkeyboard.ui.activity.setting.SettingActivity
import com.pridador.smartkeyboard.ui.activity.setup.SetupActivity
import com.pridador.smartkeyboard.ui.dialog.BottomSkuDialog
import com.pridador.smartkeyboard.ui.dialog.SelectModelsDialog
import com.pridador.smartkeyboard.ui.dialog.UpdateDialog
import com.pridador.smartkeyboard.ui.viewmodel.MainViewModel
import com.pridador.smartkeyboard.utils.ADUtils
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.UIHelper
import com.pridador.smartkeyboard.utils.addAdTrialReward
import com.pridador.smartkeyboard.utils.adTrialBase
import com.pridador.smartkeyboard.utils.currencySymbol
import com.pridador.smartkeyboard.utils.formatPrice
import com.pridador.smartkeyboard.utils.freeTrialBase
import com.pridador.smartkeyboard.utils.getRemainingTrialCount
import com.pridador.smartkeyboard.utils.periodLabel
import com.tools.base.BaseActivity
import com.tools.base.ext.loadImage
import com.tools.base.ext.parseState
import kotlinx.coroutines.launch
import permission.PermissionCallback
import permission.PermissionHelper
import java.util.Random

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {
    override fun getLayoutId() = R.layout.activity_main
    val pageLimit = 3
    /**
     * True once any "from", "login" or "permission" extra is present and non-empty, and the last
     * extra checked wins: with from="x" and login="" it ends false. onStart opens the subscribe
     * screen only while this is false, then sets it true.
     */
    private var hasIntentExtra: Boolean = false
    private var fromPermissionIntent: Boolean = false // 是否来源于权限弹窗的点击

    /**
     * Set whenever a "from" extra exists, even an empty one; when the models result arrives it
     * makes the activity open the model picker by itself.
     */
    private var fromSourceFlag: Boolean = false

    /**
     * Read fresh on each access; it gives the starting X of every bullet, so a bullet enters just
     * past the right edge.
     */
    private val screenWidth: Int
        get() = ScreenUtils.getScreenWidth()

    /**
     * Extras are parsed before requestAlbumPermission, because that method branches on
     * fromPermissionIntent.
     */
    override fun initData() {
        ADUtils.loadRewardVideoAd(this)
        binding.lottieFree.setImageAssetsFolder("guide_free/images")
        binding.lottieFree.setAnimation("guide_free/data.json")
        viewModel.getConfig()
        viewModel.getModels()
        viewModel.getBullets()
        val from = intent.getStringExtra("from")
        if (from !== null) {
            hasIntentExtra = from.isNotEmpty()
            fromSourceFlag = true
        }
        val login = intent.getStringExtra("login")
        if (login !== null) {
            hasIntentExtra = login.isNotEmpty()
            UIHelper.showLogin(this)
        }
        val permission = intent.getStringExtra("permission")
        if (permission !== null) {
            fromPermissionIntent = true
            hasIntentExtra = permission.isNotEmpty()
        }

        // Shows the model stored in Data.selectModel, falling back to the default icon; the picker
        // callback repeats these two lines.
        binding.ivModel.loadImage(Data.selectModel.icon, R.mipmap.icon_deepseek)
        binding.tvModel.text = Data.selectModel.name

        requestAlbumPermission()

        // Stores the VIP state under "isVip" on every start; VIP users never see the sku group.
        if (Data.isVip()) {
            binding.gpHomeSku.visibility = View.GONE
            MMKvUtils.putBoolean("isVip", true)
        } else {
            MMKvUtils.putBoolean("isVip", false)
        }
    }


    // 检查是否有读取图片权限
    fun hasImagePermission(): Boolean {
        // Uses the same SDK split as requestAlbumPermission, so the check and the request name the
        // same permission.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 及以上使用 READ_MEDIA_IMAGES 权限进行前台读取
            PermissionHelper.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            // Android 12 及以下使用 READ_EXTERNAL_STORAGE 权限进行前台读取
            PermissionHelper.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Does nothing when the permission is held. A launch made for the permission requests it at
     * once. Otherwise a rationale dialog appears only while "permissionApplication" is true
     * (default true), and Cancel and requestPermission both clear that flag, so the dialog shows
     * until the user acts on it once.
     */
    private fun requestAlbumPermission() {
        // 根据系统版本获取读取图片权限
        val permissionString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if(!hasImagePermission()){
            if (fromPermissionIntent) {
                requestPermission(permissionString)
            } else {
                if (MMKvUtils.getBoolean("permissionApplication", true)) {
                    android.app.AlertDialog.Builder(this)
                        .setTitle(getString(R.string.need_album_permission))
                        .setMessage(getString(R.string.need_album_permission_content))
                        .setPositiveButton(getString(R.string.sure)) { _, _ -> requestPermission(permissionString) }
                        .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                            MMKvUtils.putBoolean("permissionApplication", false)
                        }
                        .show()
                }
            }
        }

    }


    /**
     * 发起授权申请
     */
    fun requestPermission(permissionString: String) {
        // Cleared before the request, so the rationale dialog stays hidden afterwards whether the
        // user grants or denies.
        MMKvUtils.putBoolean("permissionApplication", false)
        // 发起授权申请
        PermissionHelper.with(this)
            .permission(permissionString)
            .build()
            .request(object : PermissionCallback {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // Only a denial with "do not ask again" leads to the toast and the settings
                    // page; an ordinary denial is left silent.
                    if (doNotAskAgain) {
                        // 授权被拒绝,而且不再询问,引导用户手动开启授权
                        ToastUtils.showShort(getString(R.string.album_permission_content))
                        PermissionHelper.goToSettings(this@MainActivity, permissions)
                    }
                }

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A launch made only to obtain the permission closes the screen as soon as it
                    // is granted.
                    if (fromPermissionIntent) finish()
                }
            })
    }

    override fun bindClickListeners(savedInstanceState: Bundle?) {
        binding.openWechat.setOnClickListener {
            val map = mutableMapOf<String, Any>()
            val packageManager: PackageManager = packageManager
            // A null launch intent means the fixed package is not installed; the "Install"
            // parameter records 1 or 0, and the event is reported in both cases.
            val intent = packageManager.getLaunchIntentForPackage("com.tencent.mm")
            if (intent != null) {
                map["Install"] = 1
                ReportManager.reportEventWithParams("home_wxtry", map)
                startActivity(intent)
            } else {
                map["Install"] = 0
                ReportManager.reportEventWithParams("home_wxtry", map)
                ToastUtils.showShort(getString(R.string.wx_not_install))
            }
        } // 打开微信
        binding.ivSetting.setOnClickListener {
            ReportManager.reportEvent("home_setting")
            startActivity(Intent(this, SettingActivity::class.java))

        } // 设置
        binding.ivVip.setOnClickListener {
            SubscribeActivity.start(this, "homeVIPIcon")
        }
        binding.profileMode.setOnClickListener { ProfileActivity.start(this) }
        binding.findKeyboard.setOnClickListener {

            // modelItems stays empty until the models result arrives, so an early tap or a failed
            // load only shows a toast.
            if (modelItems.isEmpty()) {
                ToastUtils.showShort(getString(R.string.mode_fail_tips))
                return@setOnClickListener
            }
            // The callback reads Data.selectModel again to refresh the header icon and name.
            val smartKeyboardFragment = SelectModelsDialog(modelItems){
                binding.ivModel.loadImage(Data.selectModel.icon, R.mipmap.icon_deepseek)
                binding.tvModel.text = Data.selectModel.name
            }
            smartKeyboardFragment.show(supportFragmentManager, "tag")
        } // 选择模型
        binding.screenHelp.setOnClickListener {
            ReportManager.reportEvent("home_showScreenReply")
            startActivity(Intent(this, ScreenHelpActivity::class.java))
        } // 截屏答疑
    }

    override fun observeViewModel() {

        // freeTrialBase is written first, because the banner or guide choice below and the trial
        // label in onResume both depend on it.
        viewModel.configResult.observe(this) {
            parseState(it, { data ->
                freeTrialBase = data.config.free_trial.suggest.quota
                val translateLabel=data.config.settings.translateLabel
                MMKvUtils.putString("translateLabel",translateLabel ?:"")
                // Falls back to a string resource when the config has no service_url.
                val serviceUrl = data.config.settings.service_url ?: getString(R.string.wx_url)
                Data.currentPage = serviceUrl


                // Kotlin's toString on a missing "qq" entry yields "null", so a missing entry
                // counts as ads not closed.
                val isCloseAd = data.config.ad_review?.get("qq").toString().contains("143")
                MMKvUtils.putBoolean("isCloseAd", isCloseAd)
                // The guide overlay appears only when ads are not closed and the quota is exactly
                // 3. In that branch !isCloseAd is always true, so the overlay's banner always gets
                // the ad entry.
                if (!isCloseAd && freeTrialBase == 3) {
                    showGuideOverlay(!isCloseAd)
                } else {
                    updateBannerAd(false)
                }

                val isSubReview = data.config.in_review?.get("qq").toString().contains("143")
                // "testLogin" is only ever set to true here and is never cleared.
                if (!isSubReview) MMKvUtils.putBoolean("testLogin", true)

                adTrialBase = data.config.settings.user_popular_count

                val version = data.config.version
                if (version != null) {
                    // The "qq" entry takes priority over "default"; a non-object entry skips the
                    // update check.
                    var updateInfo = version["qq"] ?: version["default"]
                    if (updateInfo != null && updateInfo.isJsonObject) {
                        // 将对象转成json字符串
                        val versionInfo = GsonUtils.fromJson(updateInfo.toString(), VersionInfo::class.java)
                        // toString of the JSON string keeps its quotes, so the first and last
                        // characters are dropped: "\"Fixes\"" becomes Fixes.
                        val updateContent = version["updateContent"].toString()
                        val updateInfoStr = updateContent.substring(1, updateContent.length - 1) // 去除首尾引号
                        // A version other than the literal "1.4.3" is treated as new. updateType 0
                        // never prompts, type 1 prompts at most once a day, and any other type
                        // prompts every time. Example with type 1 last shown 10 h ago: 36,000,000
                        // < 86,400,000 ms, so it is skipped.
                        if (!TextUtils.isEmpty(versionInfo.updateVersion) && !TextUtils.equals(versionInfo.updateVersion, "1.4.3")) {
                            // 新版本
                            if (versionInfo.updateType != 0 && (versionInfo.updateType != 1 || MMKvUtils.getLong("lastUpdateTime", -1) == -1L || System.currentTimeMillis() - MMKvUtils.getLong("lastUpdateTime", -1) >= ONE_DAY_MILLIS)) {
                                MMKvUtils.putLong("lastUpdateTime", System.currentTimeMillis())
                                UpdateDialog(this, versionInfo, updateInfoStr, true).show()
                            }
                        } else if (!TextUtils.isEmpty(versionInfo.updateVersion) && TextUtils.equals(versionInfo.updateVersion, "1.4.3") && !MMKvUtils.getBoolean("1.4.3updateInfo", false)) {
                            UpdateDialog(this, versionInfo, updateInfoStr, false).show()
                        }
                    }
                }


            })
        }

        // Auto-opening the picker happens only after the items are stored, so the click handler's
        // empty check passes.
        viewModel.models.observe(this) {
            parseState(it, { data ->
                modelItems = data.items
                if (fromSourceFlag) {
                    binding.findKeyboard.callOnClick()
                }
            })
        }

        // Each non-empty bullets result starts another posting loop in startDanmu.
        viewModel.bullets.observe(this) {
            parseState(it, { data ->
                if (data.items.isNotEmpty()) {
                    startDanmu(data.items)
                }
            })
        }

    }


    /**
     * Runs on every return to the screen, so these checks repeat. Setup and an onboarding step can
     * both launch in one pass. Only the first missing onboarding step (sex, then birthday, then
     * guide) opens, and the next one opens on the following onStart.
     */
    override fun onStart() {
        super.onStart()
        if (!SetupActivity.isSetupComplete())startActivity( Intent(this, SetupActivity::class.java))
        if (!hasIntentExtra) {
            SubscribeActivity.start(this,"start")
            hasIntentExtra = true
        }
        if (!MMKvUtils.getBoolean("SetSex")) {
            startActivity(Intent(this, SelectSexActivity::class.java))
        } else if (!MMKvUtils.getBoolean("SetBirthday")) {
            startActivity(Intent(this, SelectTimeActivity::class.java))
        }else if(!MMKvUtils.getBoolean("ShowGuild")){
            startActivity(Intent(this, GuildActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.isVip.set(Data.isVip())
        // createDanmu reads this flag to skip new bullets while the screen is not in the
        // foreground.
        isResumed = true

        if (MMKvUtils.getBoolean("SetSex") && MMKvUtils.getBoolean("SetBirthday")) {
            // Data is refreshed only after both onboarding answers exist.
            Data.requestData{ }
        }
        for (animator in danmuAnimators) {
            animator.resume()
        }
        // A quota of zero or less hides the trial label; otherwise it shows the remaining count.
        if (freeTrialBase <= 0){
            binding.someId.visibility = View.GONE
        }else{
         binding.someId.visibility = View.VISIBLE
            binding.someId.text = String.format(getString(R.string.main_text_2), getRemainingTrialCount().toString())
        }

    }

    override fun onPause() {
        super.onPause()
        // The posting loop keeps running while paused; createDanmu returns early, so those bullets
        // are dropped and the index moves on.
        isResumed = false
        for (animator in danmuAnimators) {
            animator.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the bullet loop and any pending lane retries, which stops the feed.
        mainHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Has no effect for VIP users. true keeps the 115 dp banner with the ad entry. false switches
     * to the 90 dp no-ad banner, hides the ad views and re-anchors imageView16's bottom to
     * imageView15's bottom. It then loads the "page3" skus in a coroutine.
     */
    private fun updateBannerAd(isShowAd: Boolean) {
        if (!Data.isVip()) {
            if(isShowAd) {
                binding.imageView15.setImageResource(R.mipmap.banner_bg)
                binding.imageView15.layoutParams.height = (115 * resources.displayMetrics.density).toInt()
                binding.tempView.visibility = View.VISIBLE
                binding.ivOpenAd.visibility = View.VISIBLE
            }else{
                // The set is cloned from the current layout before the edit, so applyTo changes
                // only the one connection.
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.main)
                binding.imageView15.setImageResource(R.mipmap.banner_bg_noad)
                binding.imageView15.layoutParams.height = (90 * resources.displayMetrics.density).toInt()
                binding.tempView.visibility = View.GONE
                binding.ivOpenAd.visibility = View.GONE
                // 重新设置锚点
                constraintSet.connect(binding.imageView16.id, ConstraintSet.BOTTOM, binding.imageView15.id, ConstraintSet.BOTTOM)
                // 应用更新后的约束
                constraintSet.applyTo(binding.main)
            }

            lifecycleScope.launch {
                val skuList = Data.loadSkusByPage("page3")

                // With no skus the group stays as it is and no listeners are bound.
                if (skuList.isEmpty()) return@launch

                // Sorted ascending by formatPrice, and the last is taken, so the largest by that
                // value's ordering wins; for prices 6, 18, 30 that is 30.
                val sortedSkus= skuList.sortedBy {  it.formatPrice }

                val sku =  sortedSkus.last()

                binding.tvHomeSku.text = String.format(getString(R.string.main_text_1), "${sku.periodLabel}")+"  "
                binding.tvHomeSkuPrice.text = currencySymbol + sku.formatPrice
                binding.gpHomeSku.visibility = View.VISIBLE

                // Listeners are rebound on each call, so the buttons always act on the newest sku.
                binding.ivCloseSku.setOnClickListener {
                    ReportManager.reportEvent("home_discount_close")
                    binding.gpHomeSku.visibility = View.GONE
                }
                if (freeTrialBase <= 0){
                    binding.someId.visibility = View.GONE
                }else{
                    binding.someId.visibility = View.VISIBLE
                }
                binding.someId.text = String.format(getString(R.string.main_text_2), getRemainingTrialCount().toString())

                binding.ivOpenAd.setOnClickListener {
                    val map = mutableMapOf<String, Any>()
                    map["list_name"] = "try"
                    ReportManager.reportEventWithParams("view_add",map)
                    // The trial label is refreshed only inside the reward callback, after
                    // addAdTrialReward.
                    ADUtils.showRewardVideoAd(this@MainActivity,"home_discount_add") {
                        addAdTrialReward()
                        binding.someId.text = String.format(getString(R.string.main_text_2), getRemainingTrialCount().toString())
                    }
                }

                binding.ivOpenSku.setOnClickListener {
                    ReportManager.reportEvent("home_discount_view_item")
                    BottomSkuDialog(
                        context = this@MainActivity, activity = this@MainActivity, sku =  sku
                    ) {
                        binding.gpHomeSku.visibility = View.GONE
                    }.show()
                }

            }

        }
    }

    private var modelItems: List<ModelItem> = emptyList()

    /**
     * VIP users go straight to the banner. For others the overlay shows when "IsOpenKeyBoardFlag"
     * is set or fewer than 3 trials remain. With 2 left and the flag unset it shows the watch-ad
     * text and a close button. In every other shown case, such as 5 left with the flag set, it
     * shows the receive text with no close button.
     */
    private fun showGuideOverlay(isClose: Boolean) {
        if(Data.isVip() ){
            updateBannerAd(isClose)
        }else{
            if (MMKvUtils.getBoolean("IsOpenKeyBoardFlag") || getRemainingTrialCount() < 3) {
                binding.view6.visibility = View.VISIBLE
                binding.llFree.visibility = View.VISIBLE
                if (getRemainingTrialCount() < 3 && !MMKvUtils.getBoolean("IsOpenKeyBoardFlag")) {
                    binding.ivClose.visibility = View.VISIBLE
                    binding.tvGet.text = getString(R.string.watch_text)
                    binding.tvText.text = Html.fromHtml(getString(R.string.watch_text1))
                } else {
                    binding.tvText.text = Html.fromHtml(getString(R.string.watch_text2))
                    binding.tvGet.text = getString(R.string.get_text)
                    binding.ivClose.visibility = View.GONE
                }
                // Closing also clears "IsOpenKeyBoardFlag", so the overlay next appears only when
                // trials drop below 3.
                binding.ivClose.setOnClickListener {
                    binding.llFree.visibility = View.GONE
                    binding.view6.visibility = View.GONE
                    ReportManager.reportEvent("animation_close")
                    MMKvUtils.putBoolean("IsOpenKeyBoardFlag", false)
                    updateBannerAd(isClose) }
                binding.tvGet.setOnClickListener {
                    // The overlay hides straight away while the reward ad plays, and the reward is
                    // added only in the ad's callback.
                    if (getRemainingTrialCount() < 3) {
                        ADUtils.showRewardVideoAd(this@MainActivity, "animation_add") {
                            addAdTrialReward()
                        }
                    } else {
                        ReportManager.reportEvent("animation_receive")
                    }
                    binding.llFree.visibility = View.GONE
                    binding.view6.visibility = View.GONE
                    updateBannerAd(isClose)
                    MMKvUtils.putBoolean("IsOpenKeyBoardFlag", false)
                }
            } else {
                updateBannerAd(isClose)
            }
        }

    }

    private var isResumed = true
    /**
     * 86,400,000 fits in an Int and is widened when compared with the Long time difference.
     */
    private val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000
    private val mainHandler = Handler(Looper.getMainLooper())
    private val random = Random()


    /**
     * Each container has this many vertical lanes, and at most one bullet occupies a lane.
     */
    private val laneCount = 3

    // 车道占用状态（false: 空闲，true: 占用）
    private val frontLaneUsed = BooleanArray(laneCount)
    /**
     * backLaneUsed belongs to fl_behind and frontLaneUsed to fl_front; a lane is marked when its
     * bullet is created and cleared when the animation ends or is cancelled.
     */
    private val backLaneUsed = BooleanArray(laneCount)

    /**
     * Holds running bullet animators so they can be paused and resumed together; removeDanmuView
     * takes each one out again.
     */
    private val danmuAnimators = mutableListOf<ObjectAnimator>()

    /**
     * Even indices go to fl_behind and odd ones to fl_front, with a random delay of 800 to 2000 ms
     * between posts. With 3 items the order is 0 behind, 1 front, 2 behind, then it wraps to 0
     * behind.
     */
    private fun startDanmu(danmuList: List<SuggestionListItemBean>) {

            var index = 0

            val runnable = object : Runnable {
                override fun run() {
                    // The wrap happens before indexing, so the index never goes past the end even
                    // though it is incremented after posting.
                    if (index >= danmuList.size) {
                        index = 0
                    }
                    val item = danmuList[index]
                    val containerId = if (index % 2 == 0) R.id.fl_behind else R.id.fl_front
                    createDanmu(containerId, item.name, item.emoji, item.impression)
                    mainHandler.postDelayed(this, (800..2000).random().toLong())
                    index++
                }
            }
            mainHandler.post(runnable)
        }



        private fun createDanmu(layoutId: Int, name: String, emoji: String, impression: String?) {
            // Skipped bullets are not queued; the loop simply posts the next one.
            if (!isResumed) return
            // The layout id must be fl_front or fl_behind, since anything other than fl_front is
            // treated as the back container.
            val container = findViewById<FrameLayout>(layoutId)!!
            val isFront = layoutId == R.id.fl_front
            val laneUsed = if (isFront) frontLaneUsed else backLaneUsed

            // 查找空闲车道
            val availableLanes = laneUsed.indices.filter { !laneUsed[it] }
            // With every lane busy, this same bullet tries again in 300 ms. That retry runs
            // alongside the main loop, so bullets can arrive out of order.
            if (availableLanes.isEmpty()) {
                // 无空闲车道，稍后重试
                mainHandler.postDelayed({ createDanmu(layoutId, name, emoji, impression) }, 300)
                return
            }

            // 选择一个空闲车道
            val laneIndex = availableLanes.random()
            // The lane is claimed before the view is built, so a bullet created in the meantime
            // cannot pick the same lane.
            laneUsed[laneIndex] = true

            // 创建主容器
            val container1 = LinearLayout(this).apply {
                // 创建子视图
                val textView1 = TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply { setMargins((8 * context.resources.displayMetrics.density).toInt(), 0, (4 * context.resources.displayMetrics.density).toInt(), 0) }
                    text = "$emoji $name"
                    setTextColor(Color.BLACK)
                    textSize = 12f
                    gravity = Gravity.CENTER
                }
                val dynamicImageView = ImageView(this@MainActivity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply { setMargins((4 * context.resources.displayMetrics.density).toInt(), 0, (4 * context.resources.displayMetrics.density).toInt(), 0) }//设置图片
                    setImageResource(R.mipmap.icon_hot)
                }

                val textView2 = TextView(this@MainActivity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply { setMargins((4 * context.resources.displayMetrics.density).toInt(), 0, (8 * context.resources.displayMetrics.density).toInt(), 0) }
                    text = impression ?:""
                    setTextColor(Color.parseColor("#FF4140"))
                    textSize = 12f
                    gravity = Gravity.CENTER
                }


                // 设置容器属性
                gravity = Gravity.CENTER
                setBackgroundResource(R.drawable.bg_white_corner_20)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    (30 * context.resources.displayMetrics.density).toInt()
                )
                orientation = LinearLayout.HORIZONTAL

                // 添加子视图
                addView(textView1)
                addView(dynamicImageView)
                addView(textView2)
            }

            val layoutParams = FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                (30 * resources.displayMetrics.density).toInt()
            )

            // The top is lane × 70 dp + 80 dp plus a random 0 to 10 dp jitter. At density 2, lane
            // 1 gives 140 + 160 + [0, 20) = 300 to 319 px.
            layoutParams.topMargin =
                (70 * resources.displayMetrics.density).toInt() * laneIndex + (80 * resources.displayMetrics.density).toInt() + random.nextInt(
                    (10 * resources.displayMetrics.density).toInt()
                )
            container.addView(container1, layoutParams)

            container1.translationX = screenWidth.toFloat()
            // The target lies left of zero by the view's measured width plus 120 dp, so the bullet
            // ends well past the left edge.
            val targetTranslationX =
                -container1.measuredWidth.toFloat() - (120 * resources.displayMetrics.density).toInt()

            fun startAnimation() {
                // Back bullets take 5 to 6 s and front ones 4 to 5 s over the same distance, so
                // the back layer moves more slowly.
                val duration = if (isFront) (4000..5000).random() else (5000..6000).random()
                val animator = ObjectAnimator.ofFloat(container1, "translationX", container1.translationX, targetTranslationX)
                animator.duration = duration.toLong()
                animator.interpolator = LinearInterpolator()
                animator.start()
                danmuAnimators.add(animator)

                // End and cancel both remove the view and free the lane, so a cancelled bullet
                // does not keep its lane taken.
                animator.addListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        removeDanmuView(container, container1, animator)
                        laneUsed[laneIndex] = false // 释放车道
                    }

                    override fun onAnimationCancel(animation: android.animation.Animator) {
                        removeDanmuView(container, container1, animator)
                        laneUsed[laneIndex] = false // 释放车道
                    }
                })
            }

            // The animation starts at once if the view is already laid out. Otherwise it waits for
            // the first layout change, and the listener removes itself so the animation starts
            // only once.
            if (container1.isLaidOut && !container1.isLayoutRequested) {
                startAnimation()
            } else {
                container1.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        startAnimation()
                    }
                })
            }
        }

    /**
     * Clears each child's image or text, then detaches the row and drops its animator, so pause
     * and resume no longer reach a finished bullet.
     */
    private fun removeDanmuView(container: FrameLayout, view: LinearLayout, animator: ObjectAnimator) {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            when (child) {
                is ImageView -> {
                    child.setImageDrawable(null)
                }
                is TextView -> {
                    child.text = null
                }
            }
        }
        container.removeView(view)
        view.removeAllViews()
        danmuAnimators.remove(animator)
    }
    }
