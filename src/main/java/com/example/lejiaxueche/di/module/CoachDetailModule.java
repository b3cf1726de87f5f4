/*
 * Dagger module binding CoachDetailContract.Model to CoachDetailModel, which must itself be
 * obtainable from the same component.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.CoachDetailContract;
import com.example.lejiaxueche.mvp.model.CoachDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CoachDetailModule {
    @Binds
    abstract CoachDetailContract.Model bindCoachDetailModel(CoachDetailModel model);
}
