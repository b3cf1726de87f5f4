/*
 * Only hands the container screen's model and view to the base presenter through injection. It
 * defines no requests of its own.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.ImageSkillContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Icon-skill container screen; it makes no requests.
 */
@ActivityScope
public class ImageSkillPresenter extends BasePresenter<ImageSkillContract.Model, ImageSkillContract.View> {
    @Inject
    public ImageSkillPresenter(ImageSkillContract.Model model, ImageSkillContract.View rootView) {
        super(model, rootView);
    }
}
