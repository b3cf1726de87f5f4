/*
 * Feeds a school's evaluation screen with the school detail, the evaluation list, the count per
 * label, and the adding or removing of a like. Each call runs its request on an IO thread and
 * hands the reply to one view method on the main thread, or shows a message on failure. Only the
 * two like calls show the loading view, and both report through onHandleAgree, so that callback
 * alone does not tell whether a like was added or removed.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.SchoolEvaluateContract;
import com.example.lejiaxueche.mvp.model.bean.signup.EvaluateTopCountBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * A school's evaluations: the score, the count per star label, the paged list and likes.
 */
@FragmentScope
public class SchoolEvaluatePresenter extends BasePresenter<SchoolEvaluateContract.Model, SchoolEvaluateContract.View> {
    @Inject
    public SchoolEvaluatePresenter(SchoolEvaluateContract.Model model, SchoolEvaluateContract.View rootView) {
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

    public void querySchoolEvaluateList(RequestBody body) {
        // The evaluations go to onGetSchoolEvaluateList as one list, in the order the server sent
        // them.
        addDispose(mModel.querySchoolEvaluateList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<SchoolEvaluateBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SchoolEvaluateBean> data) {
                        mRootView.onGetSchoolEvaluateList(data);
                    }
                }));
    }

    public void queryCountOfSchoolLabel(RequestBody body) {
        // The label counts reach onGetSchoolEvaluateSum as the list the server sent; nothing is
        // summed here.
        addDispose(mModel.queryCountOfSchoolLabel(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<EvaluateTopCountBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<EvaluateTopCountBean> data) {
                        mRootView.onGetSchoolEvaluateSum(data);
                    }
                }));
    }

    public void insertLikeDataByType(RequestBody body) {
        addDispose(mModel.insertLikeDataByType(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply carries the points a first like earns, if any
                        mRootView.onHandleAgree(ReplyData.toInt(data));
                    }
                }));
    }

    public void deleteLikeDataByType(RequestBody body) {
        addDispose(mModel.deleteLikeDataByType(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // Removing a like reports through the same callback as adding one, with
                        // its reply converted by ReplyData.toInt.
                        mRootView.onHandleAgree(ReplyData.toInt(data));
                    }
                }));
    }
}
