/*
 * Serves the question-comment screen's network calls. The constructor registers two base-URL keys
 * with the shared RetrofitUrlManager. Each of the three methods then passes the caller's request
 * body unchanged to the matching LejServices call and returns that Observable. No request is sent
 * until the caller subscribes. onDestroy clears the injected fields, so the model must not be used
 * after it.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.QuestionContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@FragmentScope
public class QuestionModel extends BaseModel implements QuestionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public QuestionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The mapping lives in the RetrofitUrlManager singleton, so these keys apply to every
        // tagged request in the process. A later model that registers the same key replaces this
        // address.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.drivingschool.example/");//注意域名的匹配
        RetrofitUrlManager.getInstance().putDomain("api", "https://campus.drivingschool.example/");//注意替换路径
    }

    @Override
    public Observable<BaseResponse<List<CommentBean>>> getReply(RequestBody body) {
        // The caller builds the body; this layer adds no parameters and handles no errors. Request
        // failures reach the subscriber as Observable errors.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getReply(body);
    }

    @Override
    public Observable<BaseResponse<Object>> reply(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).reply(body);
    }

    @Override
    public Observable<BaseResponse<Object>> changeLikeNum(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).changeLikeNum(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
