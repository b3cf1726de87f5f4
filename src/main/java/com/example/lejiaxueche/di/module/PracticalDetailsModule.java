/*
 * Abstract Dagger module whose bodiless @Binds method makes Dagger forward the
 * PracticalDetailsModel it constructs wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.PracticalDetailsContract;
import com.example.lejiaxueche.mvp.model.PracticalDetailsModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds PracticalDetailsModel as the model of PracticalDetailsContract.
 */
@Module
public abstract class PracticalDetailsModule {
    @Binds
    abstract PracticalDetailsContract.Model bindPracticalDetailsModel(PracticalDetailsModel model);
}
