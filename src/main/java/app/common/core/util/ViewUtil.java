package app.common.core.util;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtil {

    /**
     * Takes the view out of its parent, if it has one.
     */
    public static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
