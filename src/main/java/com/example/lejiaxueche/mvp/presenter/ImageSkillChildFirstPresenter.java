/*
 * Loads the icon categories for the first icon-skill tab and hands them to the view. The request
 * runs on the IO scheduler, and its result arrives on the main thread through a ResponseObserver
 * bound to the view. addDispose keeps the subscription so the presenter can dispose of it.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.ImageSkillChildFirstContract;
import com.example.lejiaxueche.mvp.model.bean.exam.IconListBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * First icon-skill tab: the icon categories.
 */
@ActivityScope
public class ImageSkillChildFirstPresenter extends BasePresenter<ImageSkillChildFirstContract.Model, ImageSkillChildFirstContract.View> {
    @Inject
    public ImageSkillChildFirstPresenter(ImageSkillChildFirstContract.Model model, ImageSkillChildFirstContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The list is passed to onQueryIconListInfo unchanged, with no null or empty check. The view
     * receives whatever the model produced.
     */
    public void queryIconListInfo(RequestBody body) {
        addDispose(mModel.queryIconListInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<IconListBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<IconListBean> data) {
                        mRootView.onQueryIconListInfo(data);
                    }
                }));
    }
}
