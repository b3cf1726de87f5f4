/*
 * Constructing it rewrites the global "domain" and "api" base URLs, which affects tagged requests
 * from any model, not only this screen.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.mvp.contract.NewbieGuideContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * Model for the newbie guide screen. It declares no requests of its own.
 */
@ActivityScope
public class NewbieGuideModel extends BaseModel implements NewbieGuideContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NewbieGuideModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The same two hosts as ExerciseModel; if SubjectOneModel or SpecialTrainModel is
        // constructed afterwards, their hosts replace these.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.drive-app.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://academy.drive-app.example/");
    }

    @Override
    public void onDestroy() {
        // Drops the injected references after the base teardown.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
