/*
 * Abstract Dagger module; its bodiless @Binds method makes Dagger forward the FailPointModel it
 * builds wherever the Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.FailPointContract;
import com.example.lejiaxueche.mvp.model.FailPointModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds FailPointModel as the model of FailPointContract.
 */
@Module
public abstract class FailPointModule {
    @Binds
    abstract FailPointContract.Model bindFailPointModel(FailPointModel model);
}
