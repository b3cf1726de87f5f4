/*
 * Dagger module binding CoachIntroContract.Model to CoachIntroModel, which must itself be
 * obtainable from the same component.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.CoachIntroContract;
import com.example.lejiaxueche.mvp.model.CoachIntroModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CoachIntroModule {
    @Binds
    abstract CoachIntroContract.Model bindCoachIntroModel(CoachIntroModel model);
}
