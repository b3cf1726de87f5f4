/*
 * Loads the icons of one category and hands them to the second tab's view. The model call runs on
 * the IO scheduler, and the result is delivered on the main thread through a ResponseObserver tied
 * to the view. addDispose keeps the subscription for disposal with the presenter.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.ImageSkillChildSecondContract;
import com.example.lejiaxueche.mvp.model.bean.exam.IconListExtraBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Second icon-skill tab: the icons of one category.
 */
@ActivityScope
public class ImageSkillChildSecondPresenter extends BasePresenter<ImageSkillChildSecondContract.Model, ImageSkillChildSecondContract.View> {
    @Inject
    public ImageSkillChildSecondPresenter(ImageSkillChildSecondContract.Model model, ImageSkillChildSecondContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The caller's request body decides which category is fetched. The list reaches
     * onQueryIconExrInfo unchanged, without a null or empty check.
     */
    public void queryIconExrInfo(RequestBody body) {
        addDispose(mModel.queryIconExrInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<IconListExtraBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<IconListExtraBean> data) {
                        mRootView.onQueryIconExrInfo(data);
                    }
                }));
    }
}
