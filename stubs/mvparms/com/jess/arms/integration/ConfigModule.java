// Stand-in for MVPArms: an app's network set-up, named in the manifest's application meta-data
// (android:name = the class, android:value = "ConfigModule") and applied by BaseApplication.
package com.jess.arms.integration;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.di.module.GlobalConfigModule;

public interface ConfigModule {

    void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder);
}
