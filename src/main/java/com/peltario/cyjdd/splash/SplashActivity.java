/*
 * Shows a splash screen that reads a stored boolean flag and then either opens a protocol dialog
 * or, after a 500 ms delay, hands off to a runnable bound to this activity. The view binding is
 * inflated once, on first access, and reused. initView reads the flag through the preference
 * delegate's key, default and SharedPreferences. setAgreeProtocol writes the flag back the same
 * way. Both methods index delegatedProperties[1], so they rely on the static initializer having
 * filled that slot.
 */
package com.peltario.cyjdd.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltario.cyjdd.R;
import com.peltario.cyjdd.main.MainActivity;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.common.core.base.BaseActivity;
import lib.app.core.databinding.ActivitySplashBinding;
import lib.app.core.dialog.ProtocolDialog;
import lib.app.core.prefs.PreferenceDelegate;
import lib.app.core.splash.DelayedStartRunnable;
import lib.app.core.splash.ProtocolDialogCallback;

public final class SplashActivity extends BaseActivity {
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * NONE mode adds no locking, so the binding must be first read from a single thread or it
     * could be inflated twice.
     */
    public final Lazy<ActivitySplashBinding> binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ActivitySplashBinding>() {
        @Override
        public ActivitySplashBinding invoke() {
            LayoutInflater layoutInflater = SplashActivity.this.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            View inflate = layoutInflater.inflate(R.layout.activity_splash, null, false);
            AppCompatTextView view =
                    inflate.findViewById(R.id.tv_app_name);
            // If the layout lacks tv_app_name, the code throws a NullPointerException naming the
            // missing resource instead of building a binding with a null view.
            if (view != null) {
                return new ActivitySplashBinding((ConstraintLayout) inflate, view);
            }
            String resourceName = inflate.getResources().getResourceName(R.id.tv_app_name);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });
    /**
     * The Boolean.FALSE default fixes the value type for both read and write. With nothing stored
     * under the key, initView reads false and shows the dialog.
     */
    public final PreferenceDelegate agreeProtocol = new PreferenceDelegate<>(this, "jdd_default", "__show_protocol", Boolean.FALSE);

    static {
        // Only index 1 (the agreeProtocol reference) is filled in
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashActivity.class), "agreeProtocol", "getAgreeProtocol()Z");
        Objects.requireNonNull(Reflection.mutableProperty1(reference));
        properties[1] = reference;
        delegatedProperties = properties;
    }

    /**
     * Calling finish after startActivity takes the splash off the back stack, so pressing back in
     * MainActivity does not return here.
     */
    public static final void startMainActivity(SplashActivity splashActivity) {
        Objects.requireNonNull(splashActivity);
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
    }

    @Override
    public ViewBinding getViewBinding() {
        return this.binding.getValue();
    }

    @Override
    public void initView() {
        // Reads the stored agreeProtocol flag
        PreferenceDelegate delegate = this.agreeProtocol;
        KProperty<Object> property = delegatedProperties[1];
        Objects.requireNonNull(delegate);
        Intrinsics.checkNotNullParameter(property, "property");
        String key = delegate.key;
        Object defaultValue = delegate.defaultValue;
        Object prefsValue = delegate.prefs.getValue();
        Intrinsics.checkNotNullExpressionValue(prefsValue, "<get-prefs>(...)");
        SharedPreferences preferences = (SharedPreferences) prefsValue;
        Object stored;
        // The branch is chosen by the runtime type of the default value. With Boolean.FALSE only
        // the getBoolean branch runs; for example, an empty preferences file yields false.
        if (defaultValue instanceof Long) {
            stored = preferences.getLong(key, ((Number) defaultValue).longValue());
        } else if (defaultValue instanceof String) {
            stored = preferences.getString(key, (String) defaultValue);
            if (stored == null) {
                stored = "";
            }
        } else if (defaultValue instanceof Integer) {
            stored = preferences.getInt(key, ((Number) defaultValue).intValue());
        } else if (defaultValue instanceof Boolean) {
            stored = preferences.getBoolean(key, (Boolean) defaultValue);
        } else {
            if (!(defaultValue instanceof Float)) {
                throw new IllegalArgumentException("This type not supported");
            }
            stored = preferences.getFloat(key, ((Number) defaultValue).floatValue());
        }
        // The cast to Boolean holds only because the default is a Boolean. A default of another
        // supported type would return a Long, String, Integer or Float here and fail with
        // ClassCastException.
        if (!(Boolean) stored) {
            ProtocolDialog.Companion.newInstance(0, new ProtocolDialogCallback(this)).show(getSupportFragmentManager(), "protocol_first_dialog");
        } else {
            // The runnable is posted to tvAppName's message queue, which forces the binding to
            // exist, and runs about 500 ms later.
            this.binding.getValue().tvAppName.postDelayed(new DelayedStartRunnable(this), 500L);
        }
    }

    public final void setAgreeProtocol(boolean agree) {
        PreferenceDelegate delegate = this.agreeProtocol;
        KProperty<Object> property = delegatedProperties[1];
        Boolean value = agree;
        Objects.requireNonNull(delegate);
        Intrinsics.checkNotNullParameter(property, "property");
        String key = delegate.key;
        Object prefsValue = delegate.prefs.getValue();
        Intrinsics.checkNotNullExpressionValue(prefsValue, "<get-prefs>(...)");
        SharedPreferences.Editor editor = ((SharedPreferences) prefsValue).edit();
        SharedPreferences.Editor updated;
        // value is always a Boolean boxed from agree, so only the putBoolean branch can be
        // reached. The other branches mirror the read side's type dispatch.
        if ((Object) value instanceof Long) {
            updated = editor.putLong(key, ((Number) (Object) value).longValue());
        } else if ((Object) value instanceof String) {
            updated = editor.putString(key, (String) (Object) value);
        } else if ((Object) value instanceof Integer) {
            updated = editor.putInt(key, ((Number) (Object) value).intValue());
        } else if (value instanceof Boolean) {
            updated = editor.putBoolean(key, value);
        } else {
            if (!((Object) value instanceof Float)) {
                throw new IllegalArgumentException("This type not supported");
            }
            updated = editor.putFloat(key, ((Number) (Object) value).floatValue());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background. It
        // reports no failure, so a later read in this process sees the new value even before the
        // write finishes.
        updated.apply();
    }
}
