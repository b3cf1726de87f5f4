/*
 * Its only effects are in construction, re-registering two shared base URLs, and in teardown,
 * dropping the injected Gson and Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.mvp.contract.MyCommentContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * Model for the my-comments screen. It declares no requests; its two tabs have models of their own.
 */
@ActivityScope
public class MyCommentModel extends BaseModel implements MyCommentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Written into the process-wide RetrofitUrlManager, so the mapping stays in force after
        // this model is destroyed and applies to every request tagged "domain" or "api".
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
