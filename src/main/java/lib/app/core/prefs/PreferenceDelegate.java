package lib.app.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A value stored under key in a SharedPreferences file, read back as defaultValue while unset.
 * The file is opened on first use.
 */
public final class PreferenceDelegate<T> {
    public final String key;
    public final T defaultValue;
    public final Lazy<SharedPreferences> prefs;

    public PreferenceDelegate(Context context, String fileName, String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.prefs = LazyKt.lazy(() -> context.getSharedPreferences(fileName, Context.MODE_PRIVATE));
    }
}
