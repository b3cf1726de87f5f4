/*
 * Dagger binding that resolves TrainingSignUpContract.Model to TrainingSignUpModel wherever a
 * component including this module injects it.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.TrainingSignUpContract;
import com.example.lejiaxueche.mvp.model.TrainingSignUpModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TrainingSignUpModule {
    @Binds
    abstract TrainingSignUpContract.Model bindTrainingSignUpModel(TrainingSignUpModel model);
}
