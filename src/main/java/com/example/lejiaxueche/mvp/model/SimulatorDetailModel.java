/*
 * Data layer for the simulator detail screen. One call books a slot and the other fetches the
 * available time periods, and both forward a RequestBody to LejServices and return the cold
 * Observable. The constructor registers the shared named base URLs, and onDestroy clears the
 * injected Gson and Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SimulatorDetailContract;
import com.example.lejiaxueche.mvp.model.bean.exam.AITimePeriodBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class SimulatorDetailModel extends BaseModel implements SimulatorDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    @Inject
    public SimulatorDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Unlike SignUpNowModel and SimulateModel, this constructor registers only the domain and
        // api names. Any test mapping it sees comes from another model already built in the same
        // process.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.lessonhub.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.lessonhub.example/");
    }

    @Override
    public Observable<BaseResponse<Object>> appointAI(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).appointAI(requestBody);
    }

    /**
     * Decodes the data field into a list of AITimePeriodBean. Retrofit returns the call lazily, so
     * the request starts only on subscription.
     */
    @Override
    public Observable<BaseResponse<List<AITimePeriodBean>>> getAITimePeriod(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getAITimePeriod(requestBody);
    }

    /**
     * After this the injected fields are null, so the model is only valid between injection and
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
