/*
 * Model with no network calls of its own: it only passes the repository manager to BaseModel,
 * receives injected Gson and Application, and clears them in onDestroy.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.mvp.contract.OfficialAccountContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class OfficialAccountModel extends BaseModel implements OfficialAccountContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OfficialAccountModel(IRepositoryManager repositoryManager) {
        // Unlike the other models here, this constructor registers no RetrofitUrlManager domains.
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
