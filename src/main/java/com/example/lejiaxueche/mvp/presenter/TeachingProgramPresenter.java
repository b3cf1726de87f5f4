/*
 * Connects the syllabus screen's model and view and sends no requests. The injected constructor
 * only hands both to BasePresenter.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.TeachingProgramContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * The syllabus list is fixed and needs no request.
 */
@ActivityScope
public class TeachingProgramPresenter extends BasePresenter<TeachingProgramContract.Model, TeachingProgramContract.View> {
    @Inject
    public TeachingProgramPresenter(TeachingProgramContract.Model model, TeachingProgramContract.View rootView) {
        super(model, rootView);
    }
}
