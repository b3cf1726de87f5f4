/*
 * Gathers what the online sign-up form needs from the server and sends back what the student
 * enters. Each public method starts one independent request, runs it on an IO thread and calls one
 * view method on the main thread, or shows a message when the reply code means failure or the
 * request fails. Most methods take a RequestBody, but getStudentInfo and getSponsor take a map of
 * fields. Three replies are reshaped before they reach the view: the promotion becomes an amount,
 * the contract becomes a yes-or-no, and the share points become a number, with no data counted as
 * 0.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.data.bean.CollectionPointBean;
import com.example.lejiaxueche.app.data.bean.OnlineSignUpSchoolsBean;
import com.example.lejiaxueche.mvp.contract.SignUpNowContract;
import com.example.lejiaxueche.mvp.model.bean.signup.ClassTypeBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.ProfessionBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SignUpStudentBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SpecialCouponBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The online sign-up form: class types (also of the special licences and their business types),
 * schools, places, coupons and promotion, the contract, the student, the introducer and the
 * points for sharing.
 */
@ActivityScope
public class SignUpNowPresenter extends BasePresenter<SignUpNowContract.Model, SignUpNowContract.View> {
    @Inject
    public SignUpNowPresenter(SignUpNowContract.Model model, SignUpNowContract.View rootView) {
        super(model, rootView);
    }

    public void getSignUpClassType(RequestBody body) {
        // The ordinary class types go to onGetSignUpClassType; the special-licence ones have their
        // own request and callback.
        addDispose(mModel.getSignUpClassType(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<ClassTypeBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<ClassTypeBean> data) {
                        mRootView.onGetSignUpClassType(data);
                    }
                }));
    }

    public void getSignUpSpecialClassType(RequestBody body, boolean flag) {
        // The flag is not sent to the server. The anonymous observer captures it, so each reply
        // reaches onGetSpecialSignUpClassType with the flag of the call that made it, even when
        // two calls overlap.
        addDispose(mModel.getSignUpSpecialClassType(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<ClassTypeBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<ClassTypeBean> data) {
                        mRootView.onGetSpecialSignUpClassType(flag, data);
                    }
                }));
    }

    public void getProfessionBusiType(RequestBody body) {
        // The business types of the special licences arrive as ProfessionBean entries and are
        // passed on as received.
        addDispose(mModel.getProfessionBusiType(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<ProfessionBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<ProfessionBean> data) {
                        mRootView.onGetProfessionBusiType(data);
                    }
                }));
    }

    public void getOnlineSignUpSchools(RequestBody body) {
        // The schools open to online sign-up come back as a list and go to onGetOnlineSignUpSchool
        // unchanged.
        addDispose(mModel.getOnlineSignUpSchools(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<OnlineSignUpSchoolsBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<OnlineSignUpSchoolsBean> data) {
                        mRootView.onGetOnlineSignUpSchool(data);
                    }
                }));
    }

    public void getSignUpPlace(RequestBody body) {
        // The places where a student can sign up come back as CollectionPointBean entries and
        // reach onGetSignUpPlace unchanged.
        addDispose(mModel.getSignUpPlace(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CollectionPointBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CollectionPointBean> data) {
                        mRootView.onGetSignUpPlace(data);
                    }
                }));
    }

    public void getCoupons(RequestBody body) {
        // The coupon list goes to onGetCoupons exactly as received; no coupon is filtered or
        // sorted here.
        addDispose(mModel.getCoupons(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CouponListBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CouponListBean> data) {
                        mRootView.onGetCoupons(data);
                    }
                }));
    }

    public void getStuOnlinePromote(RequestBody body) {
        addDispose(mModel.getStuOnlinePromote(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<SpecialCouponBean>(mRootView) {
                    @Override
                    protected void onSuccess(SpecialCouponBean data) {
                        // A success reply without data counts as no promotion, so null gives 0.
                        // Data whose getPromoteMoney returns 50 gives 50, so the view always
                        // receives an amount.
                        mRootView.onGetStuOnlinePromote(data == null ? 0 : data.getPromoteMoney());
                    }
                }));
    }

    public void getArchiveContract(RequestBody body) {
        addDispose(mModel.getArchiveContract(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // A school that signs contracts has a contract template to fill in
                        JSONObject contract = JSONObject.parseObject(JSON.toJSONString(data));
                        // A null contract and a missing key both give null here, so the view gets
                        // false in either case. A contractTempleteList holding one template gives
                        // true, while an empty list or a missing key gives false.
                        JSONArray templates = contract == null ? null : contract.getJSONArray("contractTempleteList");
                        mRootView.onGetArchiveContract(templates != null && !templates.isEmpty());
                    }
                }));
    }

    public void getStudentInfo(Map<String, Object> map) {
        // This request takes a map of fields instead of a JSON body; the student's details go to
        // onGetStudentInfo.
        addDispose(mModel.getStudentInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<SignUpStudentBean>(mRootView) {
                    @Override
                    protected void onSuccess(SignUpStudentBean data) {
                        mRootView.onGetStudentInfo(data);
                    }
                }));
    }

    public void getSponsor(Map<String, Object> map) {
        // Like getStudentInfo this request takes a map; the sponsors come back as a list for
        // onGetSponsor.
        addDispose(mModel.getSponsor(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<SponsorBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SponsorBean> data) {
                        mRootView.onGetSponsor(data);
                    }
                }));
    }

    public void queryIntroducerInfo(RequestBody body) {
        // Looks up a single introducer as one SponsorBean, while queryIntroduceByPhoneNo returns
        // all matches for a phone number as a list.
        addDispose(mModel.queryIntroducerInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<SponsorBean>(mRootView) {
                    @Override
                    protected void onSuccess(SponsorBean data) {
                        mRootView.onGetIntroduceInfo(data);
                    }
                }));
    }

    public void queryIntroduceByPhoneNo(RequestBody body) {
        addDispose(mModel.queryIntroduceByPhoneNo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<SponsorBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SponsorBean> data) {
                        mRootView.onGetIntroduceListByPhoneNo(data);
                    }
                }));
    }

    public void saveIntroducerInfo(RequestBody body) {
        // Saving shows no loading view and has no success callback, so the view only learns of a
        // failure, through the message shown.
        addDispose(mModel.saveIntroducerInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<String>(mRootView) {
                    @Override
                    protected void onSuccess(String data) {
                        // The introducer is stored with the student; nothing on the screen changes
                    }
                }));
    }

    public void addUserPointShare(RequestBody body) {
        addDispose(mModel.addUserPointShare(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Integer>(mRootView) {
                    @Override
                    protected void onSuccess(Integer data) {
                        // The points earned by a share go to addUserPoint as a plain number. A
                        // reply without data counts as 0 points, so the null Integer is never
                        // unboxed.
                        mRootView.addUserPoint(data == null ? 0 : data);
                    }
                }));
    }
}
