/*
 * Abstract Dagger module; its bodiless @Binds method makes Dagger forward the PaySureModel it
 * builds wherever the interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.PaySureContract;
import com.example.lejiaxueche.mvp.model.PaySureModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds PaySureModel as the model of PaySureContract.
 */
@Module
public abstract class PaySureModule {
    @Binds
    abstract PaySureContract.Model bindPaySureModel(PaySureModel model);
}
