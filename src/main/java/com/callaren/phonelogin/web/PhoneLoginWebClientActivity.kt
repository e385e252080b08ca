package com.callaren.phonelogin.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.login.ActivityUrlProvider
import app.login.ViewBindingLambda
import app.login.WebViewFactory

/**
 * Shows an agreement page: extras "url" and "title".
 */
class PhoneLoginWebClientActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity, bundle: Bundle) {
            activity.startActivity(Intent(activity, PhoneLoginWebClientActivity::class.java).putExtras(bundle))
        }
    }

    private val binding by lazy(ViewBindingLambda(this))
    private val webView by lazy(WebViewFactory(this))
    private val url by lazy(ActivityUrlProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        title = intent.getStringExtra("title")
        binding.root.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        url?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
