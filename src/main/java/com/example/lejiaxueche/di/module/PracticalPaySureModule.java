/*
 * Abstract Dagger module whose bodiless @Binds method makes Dagger forward the
 * PracticalPaySureModel it constructs wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.PracticalPaySureContract;
import com.example.lejiaxueche.mvp.model.PracticalPaySureModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds PracticalPaySureModel as the model of PracticalPaySureContract.
 */
@Module
public abstract class PracticalPaySureModule {
    @Binds
    abstract PracticalPaySureContract.Model bindPracticalPaySureModel(PracticalPaySureModel model);
}
