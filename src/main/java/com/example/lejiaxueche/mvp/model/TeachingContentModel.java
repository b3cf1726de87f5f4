/*
 * Adds nothing to BaseModel: the constructor only hands the repository manager on, and onDestroy
 * clears the injected Gson and Application when the activity scope ends.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.mvp.contract.TeachingContentContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * The teaching content is read from a local asset, so this model makes no request.
 */
@ActivityScope
public class TeachingContentModel extends BaseModel implements TeachingContentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TeachingContentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first so the base model's own cleanup happens before these fields
        // are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
