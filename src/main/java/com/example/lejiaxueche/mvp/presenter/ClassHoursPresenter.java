/*
 * Loads two things for the view: the total time studied and a course list. Both calls subscribe on
 * IO, report on the main thread and register with addDispose, and neither shows a loading
 * indicator.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.data.bean.ClassHoursBean;
import com.example.lejiaxueche.mvp.contract.ClassHoursContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ClassHoursPresenter extends BasePresenter<ClassHoursContract.Model, ClassHoursContract.View> {
    @Inject
    public ClassHoursPresenter(ClassHoursContract.Model model, ClassHoursContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The reply arrives untyped. Serializing it to JSON text and parsing that back as a JSONObject
     * lets the field be read whatever map or bean type the reply was deserialized into.
     */
    public void getClassHours(RequestBody requestBody) {
        addDispose(mModel.getClassHours(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply holds the minutes studied so far.
                        JSONObject json = JSON.parseObject(JSON.toJSONString(data));
                        // A null JSONObject gives 0, and getIntValue also gives 0 when
                        // totalTimeNum is absent. For example, {"totalTimeNum":95} yields 95 and
                        // {} yields 0.
                        mRootView.onGetClassHours(json == null ? 0 : json.getIntValue("totalTimeNum"));
                    }
                }));
    }

    /**
     * Passes the course list to onGetCourseList as received.
     */
    public void getCourseList(RequestBody requestBody) {
        addDispose(mModel.getCourseList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<ClassHoursBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<ClassHoursBean> data) {
                        mRootView.onGetCourseList(data);
                    }
                }));
    }
}
