/*
 * Shows a web page whose address and title arrive as Intent extras that createIntent puts in and
 * the lazy url and title properties read back. initView pushes the toolbar below the status bar,
 * shows the title, enables JavaScript, DOM storage, database, geolocation and (on API 26+) safe
 * browsing, then loads the address. onDestroy stops and destroys the WebView and detaches it from
 * its parent before calling super.
 */
package com.peltario.cyjdd.h5

import android.content.Context
import android.content.Intent
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.core.base.BaseActivity
import app.common.core.databinding.WebViewBinding
import app.common.core.util.ViewUtil
import app.common.core.web.BackClickListener
import app.common.core.web.WebClient

class WebViewActivity : BaseActivity() {

    /**
     * Created on first access with no locking, and the same binding is returned by getViewBinding
     * and used by every later method.
     */
    private val binding: WebViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        WebViewBinding.inflate(layoutInflater)
    }

    /**
     * Read lazily from the launching Intent on first use; null when the extra is missing.
     */
    private val url: String? by lazy {
        intent.getStringExtra(__WEB_URL)
    }

    private val title: String? by lazy {
        intent.getStringExtra(__WEB_TITLE)
    }

    override fun getViewBinding(): WebViewBinding = binding

    override fun initView() {
        // 处理沉浸式
        val layoutParams = binding.toolbar.layoutParams as ConstraintLayout.LayoutParams
        // Looks up the platform's status bar height dimension by name so the toolbar's top margin
        // equals that height.
        val result = resources.getIdentifier("status_bar_height", "dimen", "android")
        layoutParams.topMargin = resources.getDimensionPixelSize(result)
        binding.toolbar.layoutParams = layoutParams

        // A missing title shows as empty text.
        binding.tvTitle.text = title?:""

        val webView: WebView = binding.webview
        val webSettings: WebSettings = webView.settings
        webSettings.setDatabaseEnabled(true) // 设置支持数据库
        webSettings.setJavaScriptEnabled(true) // 设置支持js
        webSettings.setDomStorageEnabled(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.safeBrowsingEnabled = true
        }
        webSettings.setGeolocationEnabled(true)

        webView.webViewClient = WebClient()

        // A missing url extra loads an empty string.
        binding.webview.loadUrl(url?:"")
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(BackClickListener(this))
    }

    override fun onDestroy() {
        // Stops loading and clears the chrome client and child views before destroy, then detaches
        // the destroyed view, all ahead of super.onDestroy.
        binding.webview.apply {
            stopLoading()
            webChromeClient = null

            removeAllViews()

            destroy()

            ViewUtil.removeFromParent(this)
        }

        super.onDestroy()
    }

    companion object {
        private const val __WEB_URL: String = "__web_url"
        private const val __WEB_TITLE: String = "__web_title"
        const val DEFAULT_FLAG: Int = 0

        /**
         * 创建启动H5页面的Intent
         * @param url h5 地址
         * @param title h5 名称
         */
        fun createIntent(context: Context, url: String, title: String): Intent {
            // The extra keys are private, so this method is the only place in the document that
            // sets them.
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(__WEB_URL, url)
                putExtra(__WEB_TITLE, title)
            }
        }
    }
}
