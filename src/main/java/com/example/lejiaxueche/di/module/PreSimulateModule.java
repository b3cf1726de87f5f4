/*
 * Abstract Dagger module; its bodiless @Binds method makes Dagger forward the PreSimulateModel it
 * builds wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.PreSimulateContract;
import com.example.lejiaxueche.mvp.model.PreSimulateModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds PreSimulateModel as the model of PreSimulateContract.
 */
@Module
public abstract class PreSimulateModule {
    @Binds
    abstract PreSimulateContract.Model bindPreSimulateModel(PreSimulateModel model);
}
