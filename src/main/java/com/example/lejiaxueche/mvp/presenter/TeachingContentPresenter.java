package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.TeachingContentContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * The teaching content comes from a local asset and needs no request.
 */
@ActivityScope
public class TeachingContentPresenter extends BasePresenter<TeachingContentContract.Model, TeachingContentContract.View> {
    @Inject
    public TeachingContentPresenter(TeachingContentContract.Model model, TeachingContentContract.View rootView) {
        super(model, rootView);
    }
}
