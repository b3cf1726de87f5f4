/*
 * Dagger module that lets ExchangeRecordContract.Model be injected, delegating to the
 * ExchangeRecordModel instance Dagger creates.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ExchangeRecordContract;
import com.example.lejiaxueche.mvp.model.ExchangeRecordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ExchangeRecordModule {
    @Binds
    abstract ExchangeRecordContract.Model bindExchangeRecordModel(ExchangeRecordModel model);
}
