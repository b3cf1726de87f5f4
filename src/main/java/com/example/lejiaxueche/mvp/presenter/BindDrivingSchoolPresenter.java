/*
 * Runs a driving school binding flow: it reads a VIP user count, lists bound schools and all
 * schools, requests an SMS and checks it, and commits the binding. Each method sends its request
 * body to the model on an IO thread and calls the view on the main thread. The three queries show
 * no loading indicator, while the SMS and commit calls wrap themselves in showLoading and
 * hideLoading. The presenter keeps no state between calls, so whoever calls these methods decides
 * the order of the steps.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.BindDrivingSchoolContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CommitBindSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class BindDrivingSchoolPresenter extends BasePresenter<BindDrivingSchoolContract.Model, BindDrivingSchoolContract.View> {
    @Inject
    public BindDrivingSchoolPresenter(BindDrivingSchoolContract.Model model, BindDrivingSchoolContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The count arrives as a boxed Integer. A null body is dropped here, so onGetVipUserCount only
     * ever receives a real number.
     */
    public void queryVipUserCount(RequestBody requestBody) {
        addDispose(mModel.queryVipUserCount(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Integer>(mRootView) {
                    @Override
                    protected void onSuccess(Integer data) {
                        if (data != null) {
                            mRootView.onGetVipUserCount(data);
                        }
                    }
                }));
    }

    /**
     * This calls the model's getBindSchool and reports to onGetBindSchool, while getDrivingList
     * reports its list to onGetSchoolList. Both carry DrivingSchoolBean lists.
     */
    public void getBindSchoolList(RequestBody requestBody) {
        addDispose(mModel.getBindSchool(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<DrivingSchoolBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<DrivingSchoolBean> data) {
                        mRootView.onGetBindSchool(data);
                    }
                }));
    }

    public void getDrivingList(RequestBody requestBody) {
        addDispose(mModel.getDrivingList(requestBody)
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
     * The loading indicator shows while the request is out, and doFinally hides it after success,
     * failure or disposal. getCheckSms and getCommitBindSchool use the same pairing.
     */
    public void getSendSms(RequestBody requestBody) {
        addDispose(mModel.getSendSms(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The code goes out by SMS; nothing comes back to show.
                    }
                }));
    }

    /**
     * On success the view gets onGetCheckSms with no data, and the response body is never read.
     */
    public void getCheckSms(RequestBody requestBody) {
        addDispose(mModel.getCheckSms(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onGetCheckSms();
                    }
                }));
    }

    /**
     * The returned CommitBindSchoolBean, which carries only a stuId, is handed to
     * onGetCommitBindSchool whole.
     */
    public void getCommitBindSchool(RequestBody requestBody) {
        addDispose(mModel.getCommitBindSchool(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<CommitBindSchoolBean>(mRootView) {
                    @Override
                    protected void onSuccess(CommitBindSchoolBean data) {
                        mRootView.onGetCommitBindSchool(data);
                    }
                }));
    }
}
