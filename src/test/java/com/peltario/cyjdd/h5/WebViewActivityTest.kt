/*
 * Robolectric tests of WebViewActivity, started from its createIntent helper or from a bare
 * intent. One follows a page from load to teardown, and the other checks that missing extras leave
 * both the title and the loaded URL empty.
 */
package com.peltario.cyjdd.h5

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.core.web.WebClient
import com.peltario.cyjdd.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun open(intent: Intent) = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()

    @Test
    fun showsPageThenClosesAndTearsDown() {
        // The intent's URL and title must reach the WebView and the title text; JavaScript, DOM
        // storage and a WebClient must all be set.
        val controller = open(WebViewActivity.createIntent(app, "https://example.com/", "成语"))
        val activity = controller.get()
        val webView = activity.findViewById<WebView>(R.id.webview)
        assertEquals("成语", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("https://example.com/", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)
        assertTrue(webView.webViewClient is WebClient)
        // The platform's status_bar_height dimen; the toolbar's top margin must equal it in
        // pixels.
        val statusBar = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        val toolbarParams = activity.findViewById<View>(R.id.toolbar).layoutParams as ConstraintLayout.LayoutParams
        assertEquals(activity.resources.getDimensionPixelSize(statusBar), toolbarParams.topMargin)

        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
        // The back click only marks the activity finishing, so the lifecycle is driven to destroy
        // to check that the WebView is destroyed and detached from its parent.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(webView).wasDestroyCalled())
        assertNull(webView.parent)
    }

    @Test
    fun opensWithoutExtras() {
        val activity = open(Intent(app, WebViewActivity::class.java)).get()
        assertEquals("", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("", shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
