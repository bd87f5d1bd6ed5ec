/*
 * Shows any web page under a grey toolbar, with a caller-chosen title. startAction puts the title
 * and URL into the intent as extras. onCreate sets the layout and toolbar before init runs. init
 * then reads those extras, fills the title, wires the back button, and loads the URL into a
 * WebView with JavaScript enabled.
 */
package com.caldedex.zhongqi.intelligentplatform.ui

import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import com.caldedex.zhongqi.intelligentplatform.R
import com.beidou.project.baselib.base.MainBaseActivity

class WebViewActivity : MainBaseActivity() {

    var title: String = ""
    var url: String = ""

    companion object {
        fun startAction(activity: MainBaseActivity, title: String, url: String) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the about screen layout, so that layout must contain tvTitle, imgBack and
        // webView, or the non-null findViewById calls in init fail.
        setContentView(R.layout.activity_about)
        setToolbar(findViewById(R.id.llToolbar), R.color.toolbar_bg_grey, true)
        init()
    }

    fun init() {
        // Missing extras become empty strings, which keeps the non-null fields valid; an empty URL
        // is then passed to loadUrl.
        title = intent.getStringExtra("title") ?: ""
        url = intent.getStringExtra("url") ?: ""

        findViewById<TextView>(R.id.tvTitle).text = title

        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }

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
            // Setting a WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {

                }
            }
        }.loadUrl(url)
    }
}
