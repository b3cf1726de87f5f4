/*
 * Loads a coach list and a sign-up count. Both requests subscribe on IO, deliver on the main
 * thread and register with addDispose. Only the coach list shows a loading indicator.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.mvp.contract.CoachContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CoachBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class CoachPresenter extends BasePresenter<CoachContract.Model, CoachContract.View> {
    @Inject
    public CoachPresenter(CoachContract.Model model, CoachContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Reads signUpedCount from an untyped reply by round-tripping it through fastjson into a
     * JSONObject, with no loading shown.
     */
    public void findSignUp(RequestBody requestBody) {
        addDispose(mModel.findSignUp(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        JSONObject json = JSON.parseObject(JSON.toJSONString(data));
                        // Null JSON or a missing key gives 0. For example, {"signUpedCount":12}
                        // yields 12 and {} yields 0.
                        mRootView.onGetSignUpTotalSuccess(json == null ? 0 : json.getIntValue("signUpedCount"));
                    }
                }));
    }

    public void getCoachList(RequestBody requestBody) {
        addDispose(mModel.getCoachList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<List<CoachBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CoachBean> data) {
                        mRootView.onGetCoachList(data);
                    }
                }));
    }
}
