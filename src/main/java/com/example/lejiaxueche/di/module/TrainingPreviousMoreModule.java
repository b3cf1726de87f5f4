/*
 * Binds TrainingPreviousMoreModel as TrainingPreviousMoreContract.Model; Dagger must be able to
 * build TrainingPreviousMoreModel itself, since this method creates nothing.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.TrainingPreviousMoreContract;
import com.example.lejiaxueche.mvp.model.TrainingPreviousMoreModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TrainingPreviousMoreModule {
    @Binds
    abstract TrainingPreviousMoreContract.Model bindTrainingPreviousMoreModel(TrainingPreviousMoreModel model);
}
