/*
 * Loads and shows splash and rewarded-video ads through TTAdSdk. loadRewardVideoAd keeps a single
 * preloaded ad in rewardVideoAd, so it must run before showRewardVideoAd. showRewardVideoAd uses
 * that ad and reports the outcome to ReportManager under the caller's keyEvent. After a close or a
 * skip, it destroys the ad and preloads the next one. loadSplashAd renders a splash ad into a
 * ConstraintLayout and calls onNext on load or render failure or on close. Both loaders return at
 * once in debug builds or when "isCloseAd" is set.
 */
package com.pridador.smartkeyboard.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.manager.ReportManager

object ADUtils {
    val rewardCodeId = "YOUR_REWARD_CODE_ID"
    /**
     * Holds the one preloaded reward ad; null means none is ready, and showRewardVideoAd then
     * reports a load failure instead of showing.
     */
    var rewardVideoAd: TTRewardVideoAd? = null
    val splashCodeId = "YOUR_SPLASH_CODE_ID"


    fun loadRewardVideoAd(context: Context) {
        // In these cases the method returns without loading, and rewardVideoAd keeps whatever
        // value it already had.
        if (AppUtils.isAppDebug() || MMKvUtils.getBoolean("isCloseAd")) return
        val adSlot = AdSlot.Builder()
            .setCodeId(rewardCodeId)
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder().build()
            )
            .build()
        TTAdSdk.getAdManager().createAdNative(context)
            .loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    LogUtils.d("loadRewardVideoAd error: $code, $message")
                }

                // The ad is stored as soon as it loads, before caching finishes; the cached
                // callback below stores it again.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    rewardVideoAd = ad
                }

                override fun onRewardVideoCached() {

                }

                override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                    rewardVideoAd = ad

                }
            })
    }

    fun loadSplashAd(
        activity: Activity,
        content: ConstraintLayout,
        onNext: () -> Unit,
    ) {
        // Returning here never calls onNext, so the caller has to continue on its own in debug
        // builds or when ads are closed.
        if (AppUtils.isAppDebug() || MMKvUtils.getBoolean("isCloseAd")) return
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadSplashAd(
                AdSlot.Builder().setCodeId(splashCodeId)
                    .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                    .setMediationAdSlot(
                        MediationAdSlot.Builder().setSplashShakeButton(false)
                            .setSplashPreLoad(true)
                            .build()
                    )
                    .build(), object : TTAdNative.CSJSplashAdListener {
                    // The ad is attached and shown only after rendering succeeds; any render or
                    // load failure calls onNext so the splash does not wait.
                    override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                        showSplashAd(ad, content, onNext)

                    }

                    override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                        onNext()
                    }

                    // Load success alone does nothing; showing waits for onSplashRenderSuccess.
                    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                    }

                    override fun onSplashLoadFail(error: CSJAdError) {
                        onNext()
                    }
                }, 1000
            )
    }

    fun showSplashAd(
        ad: CSJSplashAd, content: ConstraintLayout, onNext: () -> Unit,
    ) {
        // The listener is set before showSplashView so that the show and close events are caught.
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd) {
                ReportManager.reportEvent("start_add")
                val info = ad.mediationManager?.showEcpm
                // The eCPM string is parsed as a BigDecimal and truncated, e.g. "12.7" gives 12; a
                // missing or non-numeric value gives 0.
                val ecpm = info?.ecpm?.toBigDecimalOrNull()?.toInt() ?: 0
                ReportManager.reportAdShow(ecpm, info)
            }

            // Every close type continues through onNext.
            override fun onSplashAdClose(ad: CSJSplashAd, type: Int) {
                onNext()
            }

            override fun onSplashAdClick(ad: CSJSplashAd) {
            }

        })
        ad.showSplashView(content)
    }

    fun showRewardVideoAd(
        activity: Activity,
        keyEvent: String,
        onNext: () -> Unit
    ) {

        // A local copy is kept so onAdClose can check that the field still holds this exact
        // instance.
        val ad = rewardVideoAd
        // With no preloaded ad, load=fail is reported and a toast is shown; onNext is not called.
        if (ad == null) {
            ReportManager.reportEvent(keyEvent, mutableMapOf<String, Any>().apply {
                put("load", "fail")
            })
            ToastUtils.showShort(getLocalizedString(R.string.ad_load_fail))

            return
        }
        // This map is shared by the callbacks below and is reported on close and on skip with the
        // load and "recieve" entries collected so far.
        val map = mutableMapOf<String, Any>()
        map["load"] = "success"
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {

                val info = rewardVideoAd?.mediationManager?.showEcpm
                // Same truncation as the splash path, e.g. "3.9" becomes 3 and no value becomes 0.
                val ecpm = info?.ecpm?.toBigDecimalOrNull()?.toInt() ?: 0
                ReportManager.reportAdShow(ecpm, info)
            }

            override fun onAdVideoBarClick() {

            }

            override fun onAdClose() {
                // Cleanup runs only while the field still holds this ad, so a newer ad stored
                // meanwhile is not destroyed; the next ad is then preloaded.
                if (rewardVideoAd === ad) {
                    ad.mediationManager.destroy()
                    rewardVideoAd = null
                    loadRewardVideoAd(activity)
                }
                // The report is sent on every close, even after cleanup was skipped.
                ReportManager.reportEvent(keyEvent, map)
            }

            override fun onVideoComplete() {

            }

            override fun onVideoError() {

            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String,
                errorCode: Int,
                errorMsg: String
            ) {

            }

            override fun onRewardArrived(
                isRewardValid: Boolean,
                rewardType: Int,
                extraInfo: Bundle
            ) {
                // Marks the reward as received and lets the caller continue with onNext.
                map["recieve"] = "true"
                onNext()
            }

            override fun onSkippedVideo() {
                LogUtils.d("onSkippedVideo")
                // A skip reports "recieve" as false at once, then drops the ad and preloads
                // another.
                map["recieve"] = "false"
                ReportManager.reportEvent(keyEvent, map)
                rewardVideoAd!!.mediationManager.destroy()
                rewardVideoAd = null
                loadRewardVideoAd(activity)

            }

        })
        // Showing does not clear rewardVideoAd; only onAdClose or onSkippedVideo does.
        ad.showRewardVideoAd(activity)
    }
}
