package app.common.core.web

import android.webkit.WebViewClient

/**
 * The WebView's client: with a client set, links open inside the WebView, not in a browser.
 */
class WebClient : WebViewClient()
