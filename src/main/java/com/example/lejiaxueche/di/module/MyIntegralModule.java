/*
 * Abstract Dagger module; its bodiless @Binds method makes Dagger forward the MyIntegralModel it
 * builds wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.MyIntegralContract;
import com.example.lejiaxueche.mvp.model.MyIntegralModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MyIntegralModel as the model of MyIntegralContract.
 */
@Module
public abstract class MyIntegralModule {
    @Binds
    abstract MyIntegralContract.Model bindMyIntegralModel(MyIntegralModel model);
}
