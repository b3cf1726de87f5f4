/*
 * Data layer for booking simulator sessions. Each method passes a RequestBody built by the caller
 * to the LejServices method of the same name and returns its Observable unchanged. The calls cover
 * sign-up state, available machines, past records and cancellation. The model shares no state
 * between them, so the caller chooses the order. The constructor registers the 'domain' and 'api'
 * base URLs with RetrofitUrlManager, and onDestroy nulls the injected Gson and Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.AppointSimulatorContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SignUpOfAIBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorRecordBean;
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
public class AppointSimulatorModel extends BaseModel implements AppointSimulatorContract.Model {
    /**
     * Set by field injection after construction, and cleared to null in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AppointSimulatorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Both keys go into a process-wide singleton, and each construction writes them again.
        RetrofitUrlManager.getInstance().putDomain("domain","https://api.driving-portal.example/");
        RetrofitUrlManager.getInstance().putDomain("api","https://school.driving-portal.example/");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The reply type is Object, so any sign-up data must be read by the caller.
     */
    @Override
    public Observable<BaseResponse<Object>> querySignUpInfoNew(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).querySignUpInfoNew(body);
    }

    /**
     * Returns SignUpOfAIBean entries inside BaseResponse, fetched only on subscription.
     */
    @Override
    public Observable<BaseResponse<List<SignUpOfAIBean>>> querySignUpOfAI(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).querySignUpOfAI(body);
    }

    /**
     * Machine list, returned as SimulatorBean entries.
     */
    @Override
    public Observable<BaseResponse<List<SimulatorBean>>> getMachineList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getMachineList(body);
    }

    /**
     * Every subscription sends a separate cancel request.
     */
    @Override
    public Observable<BaseResponse<Object>> cancelAI(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).cancelAI(body);
    }

    /**
     * Returns session records as SimulatorRecordBean entries inside BaseResponse.
     */
    @Override
    public Observable<BaseResponse<List<SimulatorRecordBean>>> getAICourseList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getAICourseList(body);
    }
}
