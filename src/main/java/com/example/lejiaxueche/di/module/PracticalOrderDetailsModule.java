/*
 * Abstract Dagger module whose single bodiless @Binds method makes Dagger forward the
 * PracticalOrderDetailsModel it constructs wherever the contract's Model interface is requested
 * for injection.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.PracticalOrderDetailsContract;
import com.example.lejiaxueche.mvp.model.PracticalOrderDetailsModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds PracticalOrderDetailsModel as the model of PracticalOrderDetailsContract.
 */
@Module
public abstract class PracticalOrderDetailsModule {
    @Binds
    abstract PracticalOrderDetailsContract.Model bindPracticalOrderDetailsModel(PracticalOrderDetailsModel model);
}
