/*
 * Fetches two kinds of mock exam results, a list of scores and a score summary, each from a map of
 * query parameters. Both requests run on the IO scheduler, deliver on the Android main thread and
 * are registered with addDispose. Neither shows a loading indicator, so the two can be fired
 * independently and may answer in either order.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.ExamScoreBean;
import com.example.lejiaxueche.app.data.bean.ScoreListBean;
import com.example.lejiaxueche.mvp.contract.MyScoreContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Mock exam scores: the summary and the list.
 */
@ActivityScope
public class MyScorePresenter extends BasePresenter<MyScoreContract.Model, MyScoreContract.View> {
    @Inject
    public MyScorePresenter(MyScoreContract.Model model, MyScoreContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Passes the score list to onGetScoreList unchanged.
     */
    public void getScoreList(Map<String, Object> map) {
        addDispose(mModel.getScoreList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<ScoreListBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<ScoreListBean> data) {
                        mRootView.onGetScoreList(data);
                    }
                }));
    }

    /**
     * The summary also arrives as a list, of ExamScoreBean items, and is passed whole to
     * onGetScore.
     */
    public void getScore(Map<String, Object> map) {
        addDispose(mModel.getScore(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<ExamScoreBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<ExamScoreBean> data) {
                        mRootView.onGetScore(data);
                    }
                }));
    }
}
