/*
 * Backs a simulator booking screen: it reads the student's sign-up ids, the sign-up-of-AI records,
 * the machine list and the AI course list, and it cancels a booking. Each request goes to the
 * model on an IO thread, and its result reaches a matching view callback on the main thread. Only
 * cancelAI shows a loading indicator. The sign-up info call is the one place that reshapes data,
 * reading two string fields out of an untyped response.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.mvp.contract.AppointSimulatorContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SignUpOfAIBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorRecordBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AppointSimulatorPresenter extends BasePresenter<AppointSimulatorContract.Model, AppointSimulatorContract.View> {
    @Inject
    public AppointSimulatorPresenter(AppointSimulatorContract.Model model, AppointSimulatorContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Unlike the other calls, this result is typed as Object, so its fields are pulled out by key
     * rather than read through a bean.
     */
    public void querySignUpInfoNew(RequestBody requestBody) {
        addDispose(mModel.querySignUpInfoNew(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // Holds the school and the campus the student signed up at.
                        if (data != null) {
                            // Writing data back to JSON text and parsing it again turns whatever
                            // object the response was decoded into, such as a map, into a fastjson
                            // JSONObject that can be read by key.
                            JSONObject json = JSON.parseObject(JSON.toJSONString(data));
                            // getString returns null for a missing key, so the view can receive
                            // null for schoolId or signupId. A null data skips this callback
                            // entirely.
                            mRootView.onGetSignUpInfoNew(json.getString("schoolId"), json.getString("signupId"));
                        }
                    }
                }));
    }

    public void querySignUpOfAI(RequestBody requestBody) {
        addDispose(mModel.querySignUpOfAI(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<SignUpOfAIBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SignUpOfAIBean> data) {
                        mRootView.onGetSignUpOfAI(data);
                    }
                }));
    }

    public void getMachineList(RequestBody requestBody) {
        addDispose(mModel.getMachineList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<SimulatorBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SimulatorBean> data) {
                        mRootView.onGetMachineList(data);
                    }
                }));
    }

    public void getAICourseList(RequestBody requestBody) {
        addDispose(mModel.getAICourseList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<SimulatorRecordBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SimulatorRecordBean> data) {
                        mRootView.onGetAICourseList(data);
                    }
                }));
    }

    /**
     * This is the same kind of cancel as in the schedule list presenter, but here it is wrapped in
     * showLoading and hideLoading. doFinally clears the indicator after success, failure or
     * disposal.
     */
    public void cancelAI(RequestBody requestBody) {
        addDispose(mModel.cancelAI(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onCancelSuccess();
                    }
                }));
    }
}
