/*
 * Makes no network call and touches no URL mapping; it only holds an injected Gson and Application
 * and clears them on destroy.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.mvp.contract.SignatureContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * The signature is drawn and handed on locally, so this model makes no request.
 */
@ActivityScope
public class SignatureModel extends BaseModel implements SignatureContract.Model {
    /**
     * Field-injected by Dagger after the constructor runs, so null until then.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SignatureModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
