/*
 * Fetches one coach introduction record and hands it to the view. The request subscribes on IO,
 * reports on the main thread and is registered with addDispose.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.CoachIntroBean;
import com.example.lejiaxueche.mvp.contract.CoachIntroContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class CoachIntroPresenter extends BasePresenter<CoachIntroContract.Model, CoachIntroContract.View> {
    @Inject
    public CoachIntroPresenter(CoachIntroContract.Model model, CoachIntroContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Shows no loading indicator. The bean reaches onGetCoachIntro as received, and failures are
     * left to ResponseObserver.
     */
    public void getCoachIntro(RequestBody requestBody) {
        addDispose(mModel.getCoachIntro(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<CoachIntroBean>(mRootView) {
                    @Override
                    protected void onSuccess(CoachIntroBean data) {
                        mRootView.onGetCoachIntro(data);
                    }
                }));
    }
}
