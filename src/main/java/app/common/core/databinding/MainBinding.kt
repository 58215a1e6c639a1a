/*
 * Wraps the inflated main layout as a ViewBinding whose root is the layout's top view; no child
 * views are looked up.
 */
package app.common.core.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.peltario.cyjdd.R

class MainBinding private constructor(private val rootView: View) : ViewBinding {

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflated without a parent and not attached, so the caller adds the root itself.
         */
        fun inflate(inflater: LayoutInflater) = MainBinding(inflater.inflate(R.layout.main, null, false))
    }
}
