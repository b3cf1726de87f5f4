/*
 * Loads the figures shown on the mine tab, one request per figure, and hands each to its own view
 * method. All eight methods share the same chain: request on the IO scheduler, callbacks on the
 * main thread, and the subscription given to addDispose. Typed lists pass through unchanged.
 * Untyped replies are read with ReplyData, either whole as JSON or by a named field. The code sets
 * explicit null defaults only for the cash balance ("0") and the point balance (0). Nothing is
 * cached, so calling a method again refetches.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.DrivingExamProcessBean;
import com.example.lejiaxueche.app.data.bean.GetIntegralBean;
import com.example.lejiaxueche.app.data.bean.MyPrizeBean;
import com.example.lejiaxueche.app.data.bean.TrainingScoreBean;
import com.example.lejiaxueche.mvp.contract.MineContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Mine tab: sign-up info, coupons, login days, prizes, balance, points, exam progress and training
 * scores.
 */
@FragmentScope
public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {
    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The same sign-up request as on the earn-points screen; the untyped reply is handed on as
     * JSON.
     */
    public void querySignUpInfoNew(RequestBody body) {
        addDispose(mModel.querySignUpInfoNew(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onQuerySignUpInfoNew(ReplyData.toJson(data));
                    }
                }));
    }

    /**
     * The coupon list goes to onSuccessCoupon unchanged, with no null or empty check.
     */
    public void queryUserCouponList(RequestBody body) {
        addDispose(mModel.queryUserCouponList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CouponListBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CouponListBean> data) {
                        mRootView.onSuccessCoupon(data);
                    }
                }));
    }

    /**
     * Only the loginDays field of the reply is read; any other content in it is dropped.
     */
    public void getLoginDays(RequestBody body) {
        addDispose(mModel.getLoginDays(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply holds the day count under loginDays.
                        mRootView.onGetLoginDays(
                                ReplyData.toInt(ReplyData.field(data, "loginDays")));
                    }
                }));
    }

    /**
     * The prize list is forwarded to onGetWinner unchanged.
     */
    public void getWinner(RequestBody body) {
        addDispose(mModel.getWinner(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<MyPrizeBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<MyPrizeBean> data) {
                        mRootView.onGetWinner(data);
                    }
                }));
    }

    /**
     * Only the cashOutMoney field is read from the untyped reply, and the view receives it as
     * text.
     */
    public void getAvailableBalance(RequestBody body) {
        addDispose(mModel.getAvailableBalance(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply holds the balance under cashOutMoney; none counts as 0.
                        Object money = ReplyData.field(data, "cashOutMoney");
                        // The null check is on the field, not on the converted text. A reply
                        // without cashOutMoney gives "0", while a present value such as 12.5 is
                        // passed as ReplyData.toText renders it.
                        mRootView.onGetAvailableBalance(
                                money == null ? "0" : ReplyData.toText(money));
                    }
                }));
    }

    /**
     * The reply is typed as a GetIntegralBean, and only its credit balance reaches the view.
     */
    public void getUserIntegral(RequestBody body) {
        addDispose(mModel.getUserIntegral(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<GetIntegralBean>(mRootView) {
                    @Override
                    protected void onSuccess(GetIntegralBean data) {
                        // A null bean gives 0 before getCreditBalance is called, which avoids a
                        // NullPointerException. Otherwise the bean's credit balance is passed on.
                        mRootView.onGetUserIntegral(data == null ? 0 : data.getCreditBalance());
                    }
                }));
    }

    /**
     * The exam progress list is forwarded to onGetExamProcess unchanged.
     */
    public void getExamProcess(RequestBody body) {
        addDispose(mModel.getExamProcess(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<DrivingExamProcessBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<DrivingExamProcessBean> data) {
                        mRootView.onGetExamProcess(data);
                    }
                }));
    }

    /**
     * The training scores reach the view through onGetScore, unchanged.
     */
    public void getTrainingScore(RequestBody body) {
        addDispose(mModel.getTrainingScore(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<TrainingScoreBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<TrainingScoreBean> data) {
                        mRootView.onGetScore(data);
                    }
                }));
    }
}
