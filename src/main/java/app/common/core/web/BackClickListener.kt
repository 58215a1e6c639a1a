package app.common.core.web

import android.app.Activity
import android.view.View

/**
 * The back button's listener: it closes the screen.
 */
class BackClickListener(private val activity: Activity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
