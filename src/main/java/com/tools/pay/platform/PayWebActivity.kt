/*
 * Shows a payment page in a WebView and reports through one static callback whether the user
 * reached the redirect address. Launcher.setCallback stores the callback. Launcher.start passes
 * the title, URL, optional POST body and redirect prefix as intent extras, which the lazy fields
 * read. WebClient keeps every navigation inside the view and finishes with true once a URL starts
 * with the redirect prefix. The back arrow and system back finish with false. finishWithResult
 * invokes the callback and then clears it, so only the first outcome is delivered.
 */
package com.tools.pay.platform

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.tools.pay.PayWebCallback
import com.tools.pay.R
import base.BaseActivity
import logging.Logger

class PayWebActivity : BaseActivity() {
    companion object {
        /**
         * Static so the callback stored by Launcher before the activity exists is seen by it;
         * cleared by finishWithResult.
         */
        private var onResultCallback: ((success: Boolean) -> Unit)? = null
    }

    private val urlLazy: Lazy<String> = lazy { intent.getStringExtra("url") ?: "" }
    /**
     * A missing extra reads as an empty string, and every URL starts with the empty string, so the
     * first navigation would then finish with true.
     */
    private val redirectUrlLazy: Lazy<String> = lazy { intent.getStringExtra("redirectUrl") ?: "" }
    private val paramsLazy: Lazy<String> = lazy { intent.getStringExtra("params") ?: "" }
    private val titleLazy: Lazy<String> = lazy { intent.getStringExtra("title") ?: "" }

    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Clearing before finish means a later call, such as back pressed after a redirect match,
     * invokes nothing.
     */
    private fun finishWithResult(success: Boolean) {
        onResultCallback?.invoke(success)
        onResultCallback = null
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.WHITE
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.pay_sdk_web)
        progressBar = findViewById(R.id.web_progress)
        findViewById<TextView>(R.id.title)?.text = titleLazy.value
        // The back arrow counts as a failed or cancelled payment.
        findViewById<ImageView>(R.id.back)?.setOnClickListener { finishWithResult(false) }

        // The view is built in code and added to the container at -1 by -1, which is MATCH_PARENT
        // in both dimensions.
        webView = WebView(this).apply {
            (this@PayWebActivity.findViewById<FrameLayout>(R.id.container))?.addView(this, FrameLayout.LayoutParams(-1, -1))
            setBackgroundColor(Color.WHITE)
        }

        webView?.settings?.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            useWideViewPort = true
            domStorageEnabled = true
            setSupportMultipleWindows(false)
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        webView?.webViewClient = WebClient()
        webView?.webChromeClient = ChromeClient()
        // An empty params string means a plain GET. Otherwise the URL is requested by POST, with
        // the string's UTF-8 bytes as the body.
        if (paramsLazy.value.isEmpty()) {
            webView?.loadUrl(urlLazy.value)
        } else {
            webView?.postUrl(urlLazy.value, paramsLazy.value.toByteArray())
        }
    }

    private inner class WebClient : WebViewClient() {
        /**
         * Every branch returns true, so the WebView never navigates on its own. Non-matching URLs
         * are loaded explicitly into the same view.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            Logger.d("shouldOverrideUrlLoading $url")
            // This is a prefix match: a redirect value R matches R followed by any path or query.
            if (url.startsWith(redirectUrlLazy.value)) {
                finishWithResult(true)
            } else {
                view.loadUrl(url)
            }
            return true
        }

        /**
         * This is the deprecated String overload, which older platform versions call instead. The
         * logic is the same as above.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Logger.d("shouldOverrideUrlLoading $url")
            if (url.startsWith(redirectUrlLazy.value)) {
                finishWithResult(true)
            } else {
                view.loadUrl(url)
            }
            return true
        }

        override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
            super.onPageStarted(view, url, bitmap)
            progressBar?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar?.visibility = View.INVISIBLE
        }
    }

    private inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            progressBar?.progress = newProgress
            // Hides the bar at 90% instead of waiting for onPageFinished, which hides it again.
            if (newProgress >= 90) {
                progressBar?.visibility = View.INVISIBLE
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            // Does nothing beyond super, so the header keeps the title passed in the intent.
            super.onReceivedTitle(view, title)
        }
    }

    override fun onBackPressed() {
        finishWithResult(false)
    }

    /**
     * Destroying here does not invoke the callback, so leaving any other way reports nothing.
     */
    override fun onDestroy() {
        webView?.destroy()
        webView = null
        (findViewById<FrameLayout>(R.id.container) as? ViewGroup)?.removeAllViews()
        super.onDestroy()
    }

    /**
     * Pausing and resuming are forwarded so the page's timers and scripts follow the screen's
     * visibility.
     */
    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    object Launcher {
        fun start(context: Context, title: String, url: String, params: String, redirectUrl: String) {
            val intent = Intent(context, PayWebActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            intent.putExtra("redirectUrl", redirectUrl)
            intent.putExtra("params", params)
            // A non-Activity context has no task to launch into, so Android requires NEW_TASK
            // there.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun setCallback(callback: PayWebCallback) {
            onResultCallback = callback
        }
    }
}
