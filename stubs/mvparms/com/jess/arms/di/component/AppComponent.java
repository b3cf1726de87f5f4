// Stand-in for MVPArms: the app-wide objects that the app's Dagger components take as a dependency
// (@Component(dependencies = AppComponent.class)). A plain interface, implemented by
// DefaultAppComponent.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import okhttp3.OkHttpClient;

public interface AppComponent {

    Application application();

    IRepositoryManager repositoryManager();

    Gson gson();

    OkHttpClient okHttpClient();
}
