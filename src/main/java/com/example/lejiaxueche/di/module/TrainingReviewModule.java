/*
 * Lets Dagger provide TrainingReviewModel for TrainingReviewContract.Model; the module is abstract
 * because it only declares this binding.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.TrainingReviewContract;
import com.example.lejiaxueche.mvp.model.TrainingReviewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TrainingReviewModule {
    @Binds
    abstract TrainingReviewContract.Model bindTrainingReviewModel(TrainingReviewModel model);
}
