/*
 * Backs an exam data analysis screen with two independent requests. One returns the learner's
 * analysis figures as a single ExamDataAnalysisBean, and queryProductListNew returns a list of
 * ProductBean. Both run on the IO scheduler, reply on the main thread to their own view callbacks,
 * and are registered with the base presenter. Because the subscriptions are separate, a failure in
 * one does not stop the other.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.ExamDataAnalysisContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ExamDataAnalysisPresenter extends BasePresenter<ExamDataAnalysisContract.Model, ExamDataAnalysisContract.View> {
    @Inject
    public ExamDataAnalysisPresenter(ExamDataAnalysisContract.Model model, ExamDataAnalysisContract.View rootView) {
        super(model, rootView);
    }

    public void getExamDataAnalysis(RequestBody requestBody) {
        addDispose(mModel.getExamDataAnalysis(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<ExamDataAnalysisBean>(mRootView) {
                    @Override
                    protected void onSuccess(ExamDataAnalysisBean data) {
                        mRootView.onGetExamDataAnalysis(data);
                    }
                }));
    }

    /**
     * The product list goes to the view as delivered, empty or not; the presenter does no
     * filtering.
     */
    public void queryProductListNew(RequestBody requestBody) {
        addDispose(mModel.queryProductListNew(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<ProductBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<ProductBean> data) {
                        mRootView.onQueryProductListNew(data);
                    }
                }));
    }
}
