/*
 * Dagger module binding CoachContract.Model to CoachModel, which Dagger must itself be able to
 * build.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.CoachContract;
import com.example.lejiaxueche.mvp.model.CoachModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CoachModule {
    @Binds
    abstract CoachContract.Model bindCoachModel(CoachModel model);
}
