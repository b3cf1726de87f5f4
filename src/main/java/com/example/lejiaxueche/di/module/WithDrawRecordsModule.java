/*
 * Binds WithDrawRecordsModel as WithDrawRecordsContract.Model, so Dagger hands that model to
 * anything that depends on the contract interface.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.WithDrawRecordsContract;
import com.example.lejiaxueche.mvp.model.WithDrawRecordsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WithDrawRecordsModule {
    @Binds
    abstract WithDrawRecordsContract.Model bindWithDrawRecordsModel(WithDrawRecordsModel model);
}
