/*
 * Shows a fixed about page in a WebView under a grey toolbar, opened from a fragment through
 * startAction. onCreate sets the layout and toolbar, then init wires the back button and loads the
 * page.
 */
package com.caldedex.zhongqi.intelligentplatform.ui.about

import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.caldedex.zhongqi.intelligentplatform.R
import com.beidou.project.baselib.base.MainBaseActivity

class AboutActivity : MainBaseActivity() {
    companion object {
        fun startAction(fragment: Fragment) {
            val intent = Intent(fragment.context, AboutActivity::class.java)
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // call this only while it is.
            fragment.requireActivity().startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        setToolbar(findViewById(R.id.llToolbar), R.color.toolbar_bg_grey, true)
        init()
    }

    fun init() {
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
           finish()
        }

        // Same settings as the generic web view screen: JavaScript and DOM storage on, zoom and
        // zoom controls off, overview mode on.
        findViewById<WebView>(R.id.webView).apply {
            settings.apply {
                javaScriptEnabled = true
                useWideViewPort = false
                loadWithOverviewMode = true
                setSupportZoom(false)
                builtInZoomControls = false
                saveFormData = true
                domStorageEnabled = true
                defaultTextEncodingName = "utf-8"
            }
            webChromeClient = WebChromeClient()
            // Having a client set keeps links tapped on the about page inside this screen.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {

                }
            }
        }.loadUrl("https://app-site.example/about.html")
    }
}
