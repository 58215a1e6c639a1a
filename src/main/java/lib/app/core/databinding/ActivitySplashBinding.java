/*
 * Holds the splash layout's root and its app-name text view as a ViewBinding; it does no inflating
 * or lookup, so the caller passes both views in.
 */
package lib.app.core.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvAppName;

    public ActivitySplashBinding(ConstraintLayout rootView, AppCompatTextView tvAppName) {
        this.rootView = rootView;
        this.tvAppName = tvAppName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
