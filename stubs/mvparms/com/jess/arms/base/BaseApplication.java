// Stand-in for MVPArms: Application that builds the app component from the manifest's
// ConfigModules and tracks activities for AppManager.
package com.jess.arms.base;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DefaultAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.ManifestParser;
import com.jess.arms.utils.Preconditions;

public class BaseApplication extends Application implements App {

    private AppComponent mAppComponent;

    /**
     * MVPArms does this through an AppDelegate, which also lets each ConfigModule add lifecycle
     * callbacks; this stub only applies each module's options.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.getAppManager().init(this);
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : new ManifestParser(this).parse()) {
            module.applyOptions(this, builder);
        }
        mAppComponent = new DefaultAppComponent(this, builder.build());
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return Preconditions.checkNotNull(mAppComponent, "AppComponent is built in BaseApplication.onCreate");
    }
}
