/*
 * Holds no network calls of its own; it only registers the shared base-URL keys on construction
 * and releases its injected Gson and Application in onDestroy.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.mvp.contract.ImageSkillChildThirdContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

@ActivityScope
public class ImageSkillChildThirdModel extends BaseModel implements ImageSkillChildThirdContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ImageSkillChildThirdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The mapping lands on the process-wide RetrofitUrlManager singleton, so it applies to
        // every later request that names these keys, not only this model's.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.drive-app.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://academy.drive-app.example/");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
