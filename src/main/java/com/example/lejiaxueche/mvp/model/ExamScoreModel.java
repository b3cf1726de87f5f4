/*
 * Backs an exam-score screen with five LejServices calls: VIP status, credit, simulation ranking,
 * saving a simulation record, and VIP exam listing. Each method obtains the service proxy from the
 * repository manager and returns its Observable untouched. Only listVipExam has a typed payload;
 * the other four come back as BaseResponse<Object>.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ExamScoreContract;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ExamScoreModel extends BaseModel implements ExamScoreContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ExamScoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<Object>> queryIfVipExerciseUser(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryIfVipExerciseUser(requestBody);
    }

    /**
     * Unlike the others this takes a key-value map rather than a prebuilt RequestBody; the map
     * goes to LejServices.getCredit as given, so its keys must match what that service method
     * expects.
     */
    @Override
    public Observable<BaseResponse<Object>> getCredit(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCredit(params);
    }

    @Override
    public Observable<BaseResponse<Object>> queryExamSimulRank(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryExamSimulRank(requestBody);
    }

    /**
     * ExerciseModel forwards to the same addSimulationRecond service method, so a simulation
     * record can be saved from either screen.
     */
    @Override
    public Observable<BaseResponse<Object>> addSimulationRecond(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addSimulationRecond(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<VipExerciseBean>>> listVipExam(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).listVipExam(requestBody);
    }
}
