/*
 * Inflates the web_view layout and finds its toolbar, back icon, title and WebView once, at
 * construction, so callers reach them as fields. The root is cast to ConstraintLayout, so a layout
 * with another root type throws ClassCastException.
 */
package app.common.core.databinding

import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.peltario.cyjdd.R

class WebViewBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * Each lookup is assigned to a non-null type, so an id absent from the layout fails here
     * rather than later.
     */
    val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    val ivBack: ImageView = rootView.findViewById(R.id.iv_back)
    val tvTitle: TextView = rootView.findViewById(R.id.tv_title)
    val webview: WebView = rootView.findViewById(R.id.webview)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) =
            WebViewBinding(inflater.inflate(R.layout.web_view, null, false) as ConstraintLayout)
    }
}
