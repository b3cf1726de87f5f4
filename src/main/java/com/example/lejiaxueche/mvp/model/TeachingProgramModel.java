/*
 * The constructor only passes the repository manager to BaseModel, and onDestroy clears the
 * injected Gson and Application at the end of the activity scope.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.mvp.contract.TeachingProgramContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * The syllabus list is fixed in the screen, so this model makes no request.
 */
@ActivityScope
public class TeachingProgramModel extends BaseModel implements TeachingProgramContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TeachingProgramModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this point both fields are null, so nothing may use the model once it is
        // destroyed.
        this.mGson = null;
        this.mApplication = null;
    }
}
