/*
 * Each public method sends one request through the injected model, runs it on RxJava's io
 * scheduler and hands the reply to the view on the Android main thread through one view callback.
 * Every subscription is passed to addDispose, which in MVPArms's BasePresenter keeps it so it is
 * disposed when the presenter is destroyed. The methods share no state and can be called in any
 * order. Only querySignUpInfoNew shows and hides the loading dialog, and several replies are
 * reshaped with fastjson before the view sees them.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.data.bean.ActivityBean;
import com.example.lejiaxueche.mvp.contract.SignUpContract;
import com.example.lejiaxueche.mvp.model.bean.signup.AnnounceBean;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.NoticeBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The sign-up home tab: schools, notices, announcements, banners, activities, the student's
 * sign-up and the latest practice order still to be evaluated.
 */
@FragmentScope
public class SignUpPresenter extends BasePresenter<SignUpContract.Model, SignUpContract.View> {
    /**
     * Dagger supplies the model and view from the fragment scope; the base class keeps them as
     * mModel and mRootView, which every method below reads.
     */
    @Inject
    public SignUpPresenter(SignUpContract.Model model, SignUpContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the school list for the query in the body and passes it to the view as received,
     * with no filtering or null check here.
     */
    public void getDrivingList(RequestBody body) {
        addDispose(mModel.getDrivingList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<DrivingSchoolBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<DrivingSchoolBean> data) {
                        mRootView.onGetSchoolList(data);
                    }
                }));
    }

    /**
     * Asks for the latest practice order id and always calls the view with a string, never null.
     */
    public void onGetOrderIdLatest(RequestBody body) {
        addDispose(mModel.getOrderIdLatest(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The data is JSON text whose "data" field holds the id of the latest
                        // practice order without an evaluation; empty when there is none
                        String text = data instanceof String ? (String) data : JSON.toJSONString(data);
                        // A string reply is parsed as it is, while any other object is first
                        // serialised with fastjson, so both shapes end up as one JSONObject.
                        JSONObject reply = JSONObject.parseObject(text);
                        // getString gives the field's text form, so {"data":"A17"} yields "A17"
                        // and {"data":45} yields "45"; a reply without the field gives null.
                        String orderId = reply == null ? null : reply.getString("data");
                        // Null is replaced with "", so a reply like {"code":0} reaches the view as
                        // "".
                        mRootView.onGetOrderIdLatest(orderId == null ? "" : orderId);
                    }
                }));
    }

    /**
     * Notices go to the view as the reply delivers them.
     */
    public void getHomeNotices(RequestBody body) {
        addDispose(mModel.getHomeNotices(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<NoticeBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<NoticeBean> data) {
                        mRootView.onGetHomeNoticesSuccess(data);
                    }
                }));
    }

    /**
     * Announcements go to the view unchanged.
     */
    public void getHomeAnnounces(RequestBody body) {
        addDispose(mModel.getHomeAnnounces(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<AnnounceBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<AnnounceBean> data) {
                        mRootView.onGetHomeAnnouncesSuccess(data);
                    }
                }));
    }

    /**
     * Unlike the body-based calls, the banner request takes a parameter map, which goes to the
     * model unchanged.
     */
    public void getHomeAds(Map<String, Object> map) {
        addDispose(mModel.getHomeAds(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<BannerBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<BannerBean> data) {
                        mRootView.onGetHomeAds(data);
                    }
                }));
    }

    /**
     * The activity list goes to the view as received.
     */
    public void onGetActivityList(RequestBody body) {
        addDispose(mModel.getActivityList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<ActivityBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<ActivityBean> data) {
                        mRootView.onGetActivityList(data);
                    }
                }));
    }

    /**
     * Loads the student's sign-up details behind the loading dialog.
     */
    public void querySignUpInfoNew(RequestBody body) {
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the calling thread as soon
        // as the chain is subscribed. doFinally after observeOn hides the dialog after success or
        // failure, and also on disposal.
        addDispose(mModel.querySignUpInfoNew(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // Serialising and then reparsing turns whatever object the reply holds
                        // into a JSONObject, so the view can read fields by name.
                        mRootView.onQuerySignUpInfoNew(JSONObject.parseObject(JSON.toJSONString(data)));
                    }
                }));
    }

    /**
     * Reads how many students have signed up and reports it as a plain int.
     */
    public void findSignUp(RequestBody body) {
        addDispose(mModel.findSignUp(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        JSONObject count = JSONObject.parseObject(JSON.toJSONString(data));
                        // getIntValue gives 0 for a missing key, so {"signUpedCount":12} shows 12
                        // and {} shows 0. A null parse result also gives 0.
                        mRootView.onGetSignUpTotalSuccess(count == null ? 0 : count.getIntValue("signUpedCount"));
                    }
                }));
    }

    /**
     * Takes no input of its own, unlike the other requests here.
     */
    public void queryCertainActivity() {
        addDispose(mModel.queryCertainActivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // A null reply is dropped, so the view gets a page value only when the
                        // server sends one.
                        if (data != null) {
                            mRootView.onGetActivityPageUrl(data);
                        }
                    }
                }));
    }
}
