// Stand-in for UiMode: installs the inflater factory of a screen that follows the day/night ui
// mode. Views keep being created by AppCompat, and an activity that implements
// UiModeChangeListener is told when the night mode changes while it is alive.
package com.aliya.uimode;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.aliya.uimode.intef.UiModeChangeListener;

public final class UiModeManager {

    private UiModeManager() {
    }

    /**
     * Must be called before the inflater inflates anything (for an activity: before
     * super.onCreate), as an inflater takes a factory only once.
     */
    public static void setInflaterFactor(LayoutInflater inflater) {
        Activity activity = findActivity(inflater.getContext());
        if (inflater.getFactory() == null) {
            inflater.setFactory2(new Factory(activity));
        }
        if (activity instanceof UiModeChangeListener) {
            Context application = activity.getApplicationContext();
            NightModeWatcher watcher = new NightModeWatcher(activity);
            application.registerComponentCallbacks(watcher);
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        application.unregisterComponentCallbacks(watcher);
                    }
                });
            }
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static final class Factory implements LayoutInflater.Factory2 {
        private final Activity activity;

        Factory(Activity activity) {
            this.activity = activity;
        }

        @Override
        public View onCreateView(View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
            // the factory takes AppCompat's place, so it lets AppCompat create its widgets
            if (activity instanceof AppCompatActivity) {
                return ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs);
            }
            return null;
        }

        @Override
        public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    }

    private static final class NightModeWatcher implements ComponentCallbacks {
        private final Activity activity;
        private int nightMode;

        NightModeWatcher(Activity activity) {
            this.activity = activity;
            this.nightMode = activity.getApplicationContext().getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK;
        }

        @Override
        public void onConfigurationChanged(@NonNull Configuration newConfig) {
            int newNightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (newNightMode != nightMode) {
                nightMode = newNightMode;
                ((UiModeChangeListener) activity).onUiModeChange();
            }
        }

        @Override
        public void onLowMemory() {
        }
    }
}
