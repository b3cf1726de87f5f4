/*
 * Looks up free answer skills by title and hands the resulting list to the view. The request runs
 * on an IO thread, and the list is delivered on the Android main thread.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.AnswerSkillContract;
import com.example.lejiaxueche.mvp.model.bean.exam.AnswerSkillBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AnswerSkillPresenter extends BasePresenter<AnswerSkillContract.Model, AnswerSkillContract.View> {
    @Inject
    public AnswerSkillPresenter(AnswerSkillContract.Model model, AnswerSkillContract.View rootView) {
        super(model, rootView);
    }

    /**
     * This query shows no loading indicator. Whatever list the observer passes, including an empty
     * one, goes straight to onQueryFreeSkillByTitle without filtering.
     */
    public void queryFreeSkillByTitle(RequestBody requestBody) {
        addDispose(mModel.queryFreeSkillByTitle(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<AnswerSkillBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<AnswerSkillBean> data) {
                        mRootView.onQueryFreeSkillByTitle(data);
                    }
                }));
    }
}
