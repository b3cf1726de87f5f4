package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.SubJectThreeContract;
import com.jess.arms.di.scope.FragmentScope;

import javax.inject.Inject;

/**
 * The subject 3 tab: the student's coach, the training progress, tips and teaching videos, as the
 * subject 2 tab gets them.
 */
@FragmentScope
public class SubJectThreePresenter extends SubjectTwoPresenter {
    @Inject
    public SubJectThreePresenter(SubJectThreeContract.Model model, SubJectThreeContract.View rootView) {
        super(model, rootView);
    }
}
