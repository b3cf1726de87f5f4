/*
 * Abstract Dagger module with one bodiless @Binds method, so Dagger forwards its ExerciseModel
 * instance wherever the interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ExerciseContract;
import com.example.lejiaxueche.mvp.model.ExerciseModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds ExerciseModel as the model of ExerciseContract.
 */
@Module
public abstract class ExerciseModule {
    @Binds
    abstract ExerciseContract.Model bindExerciseModel(ExerciseModel model);
}
