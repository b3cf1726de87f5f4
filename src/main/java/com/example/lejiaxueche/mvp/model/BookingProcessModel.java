/*
 * Activity-scoped MVP model with no request methods of its own. The repository manager arrives
 * through the constructor, while Gson and Application are set afterwards by field injection.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.mvp.contract.BookingProcessContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class BookingProcessModel extends BaseModel implements BookingProcessContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BookingProcessModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references once the model is destroyed, so any later use of mGson or
        // mApplication sees null.
        this.mGson = null;
        this.mApplication = null;
    }
}
