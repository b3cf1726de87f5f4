/*
 * Holds only an injected Gson and Application alongside the repository manager passed to its
 * constructor, and drops them on destroy.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.mvp.contract.AboutAppContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Holds no request methods: the about screen checks for updates through the version checker.
 */
@ActivityScope
public class AboutAppModel extends BaseModel implements AboutAppContract.Model {
    /**
     * Injected by Dagger after the constructor returns, so this and mApplication are still null
     * inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AboutAppModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
