/*
 * Hosts the phone-login flow in a bottom sheet inside a navigation host, sliding the sheet up on
 * start and down before the activity actually closes. `navigate` packs a boolean and an optional
 * open type into the intent. `setupFromIntent` reports the open type to
 * `PhoneLoginHelper.mPlCallback`, picks a transparent or dimmed background, and adds that boolean
 * to the navigation graph as a default argument under `TYPE_EXTRA`. `finish` runs twice through
 * the `closing` flag: the first call animates, and the second really closes. While the activity
 * exists it is listed in `ActivityEntries.entries`.
 */
package com.callaren.phonelogin.page

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import app.login.FinishActivityAction
import app.login.NoteLoginViewFactory
import app.ui.ActivityEntries
import app.ui.AuthState
import util.FinishAnimationListener
import app.ui.KeyboardUtils
import app.ui.Logger
import util.StatusBarHelper
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.data.PlPageListener

class PlNoteLoginActivity : AppCompatActivity(), PlPageListener, Bean {

    companion object {
        /**
         * This key is used both as the intent extra and as the key inside the Bundle stored as the
         * default value of the `TYPE_EXTRA` navigation argument.
         */
        const val STATE_EXTRA = "is_show_ali_login"
        const val TYPE_EXTRA = "type_extra"

        const val STATE_EXTRA_OPEN_TYPE = "open_type"

        /**
         * Opens the SMS login sheet; the one-key page's state tells whether the Alipay button shows.
         */
        fun navigate(activity: Activity, state: AuthState? = null, openType: String? = null) {
            val intent = Intent(activity, PlNoteLoginActivity::class.java)
                .putExtra(STATE_EXTRA, state?.aliPayVisible ?: false)
            if (openType != null) intent.putExtra(STATE_EXTRA_OPEN_TYPE, openType)
            activity.startActivity(intent)
        }
    }

    /**
     * Set on the first `finish()` call so that the second call, from the animation listener, goes
     * straight to the real finish.
     */
    private var closing = false


    /**
     * Built on first access, which in the normal lifecycle is `setContentView(binding.root)` in
     * `onCreate`.
     */
    val binding by lazy(NoteLoginViewFactory(this))


    private fun showEnterAnimation() {
        // Starts the sheet one full height below its resting place, so the 200 ms slide covers its
        // whole size; this needs a measured height.
        binding.sheet.translationY = binding.sheet.height.toFloat()
        binding.sheet.alpha = 1f
        binding.sheet.animate()
            .translationY(0f)
            .setDuration(200)
            .start()
    }

    fun setupFromIntent() {
        val isShowAliLogin = intent.getBooleanExtra(STATE_EXTRA, false)
        // A missing open type becomes "dire_open"; only "one_login_open" gives a transparent
        // background, and every other value gets the dimmed colour.
        val openType = intent.getStringExtra(STATE_EXTRA_OPEN_TYPE) ?: "dire_open"
        Logger.log("PhoneLoginHelper", "openType:$openType")
        PhoneLoginHelper.mPlCallback?.onOpenType(openType)

        binding.background.setBackgroundColor(
            if (openType == "one_login_open") Color.TRANSPARENT
            else ContextCompat.getColor(this, R.color.color_b3000000)
        )

        // The cast throws if the fragment under that id is missing or is not a `NavHostFragment`.
        val hostFragment = supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment
        val navController = hostFragment.navController
        val navGraph = navController.graph
        // Destinations receive the boolean wrapped in a Bundle as the default of `TYPE_EXTRA`, not
        // as a top-level argument.
        val argument = NavArgument.Builder()
            .setDefaultValue(Bundle().apply { putBoolean(STATE_EXTRA, isShowAliLogin) })
            .build()
        navGraph.addArgument(TYPE_EXTRA, argument)

        // Posting defers the animation until after layout; run directly, the height would still be
        // 0 and the sheet would not visibly slide.
        binding.sheet.post { showEnterAnimation() }
    }

    override fun finish() {
        // The listener's action calls finish() again, which then really closes.
        if (closing) return super.finish()
        closing = true
        binding.sheet.animate()
            .translationY(binding.sheet.height.toFloat())
            .setListener(FinishAnimationListener(FinishActivityAction(this)))
            .setDuration(200)
            .start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 禁用系统默认的 Activity 进入/退出动画
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        StatusBarHelper.setup(this)
        // The `contains` check keeps the activity listed at most once.
        Logger.log("PhoneLoginHelper", "register:${ActivityEntries.entries.contains(this)}")
        if (!ActivityEntries.entries.contains(this)) {
            ActivityEntries.entries.add(this)
        }
        setContentView(binding.root)
        setupFromIntent()
    }

    override fun onDestroy() {
        // Clears any keyboard listener on this window, such as the one
        // `PlVerifyInputFrag.setupKeyboardListener` adds via `KeyboardUtils`.
        KeyboardUtils.removeKeyboardListener(window)
        Logger.log("PhoneLoginHelper", "unRegister:${ActivityEntries.entries.contains(this)}")
        if (ActivityEntries.entries.contains(this))
            ActivityEntries.entries.remove(this)
        super.onDestroy()
    }

    /**
     * Routes the page listener through the animated two-step `finish`.
     */
    override fun onListener() {
        finish()
    }
}
