/*
 * Loads a school's introduction and its pictures for a fragment. getSchoolDetail passes the typed
 * detail to the view, while getSchoolPicture gets an untyped reply and turns it into a fastjson
 * JSONObject before handing it on. Both requests run on an IO thread, answer on the main thread
 * and show a message on failure.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.mvp.contract.SchoolIntroContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * A school's introduction and its pictures.
 */
@FragmentScope
public class SchoolIntroPresenter extends BasePresenter<SchoolIntroContract.Model, SchoolIntroContract.View> {
    @Inject
    public SchoolIntroPresenter(SchoolIntroContract.Model model, SchoolIntroContract.View rootView) {
        super(model, rootView);
    }

    public void getSchoolDetail(RequestBody body) {
        addDispose(mModel.getSchoolDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<SchoolIntroBean>(mRootView) {
                    @Override
                    protected void onSuccess(SchoolIntroBean data) {
                        mRootView.onGetSchoolDetail(data);
                    }
                }));
    }

    public void getSchoolPicture(RequestBody body) {
        addDispose(mModel.getSchoolPicture(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply comes in as whatever generic object the converter built, so it
                        // is written back to a JSON string and parsed again to get a JSONObject
                        // the view can read by key.
                        JSONObject pictures = JSONObject.parseObject(JSON.toJSONString(data));
                        // When the parse gives null the view is not called and keeps what it
                        // already shows.
                        if (pictures != null) {
                            mRootView.onGetSchoolPicture(pictures);
                        }
                    }
                }));
    }
}
