// Stand-in for MVPArms: AppComponent built by hand from a GlobalConfigModule.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import okhttp3.OkHttpClient;

public final class DefaultAppComponent implements AppComponent {

    private final Application application;
    private final OkHttpClient okHttpClient;
    private final Gson gson;
    private final IRepositoryManager repositoryManager;

    /**
     * Built by hand from the module's provide methods, where MVPArms has Dagger generate its app
     * component.
     */
    public DefaultAppComponent(Application application, GlobalConfigModule module) {
        this.application = application;
        this.okHttpClient = module.provideClient(application);
        this.gson = module.provideGson();
        this.repositoryManager = new RepositoryManager(module.provideRetrofit(okHttpClient, gson));
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public OkHttpClient okHttpClient() {
        return okHttpClient;
    }
}
