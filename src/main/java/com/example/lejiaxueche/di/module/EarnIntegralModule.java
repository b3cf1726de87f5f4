/*
 * Abstract Dagger module: the @Binds method has no body, and Dagger forwards its own
 * EarnIntegralModel instance wherever the interface is requested.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.EarnIntegralContract;
import com.example.lejiaxueche.mvp.model.EarnIntegralModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds EarnIntegralModel as the model of EarnIntegralContract.
 */
@Module
public abstract class EarnIntegralModule {
    @Binds
    abstract EarnIntegralContract.Model bindEarnIntegralModel(EarnIntegralModel model);
}
