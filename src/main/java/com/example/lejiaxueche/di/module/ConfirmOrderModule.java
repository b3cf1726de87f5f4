/*
 * Dagger module under which injecting ConfirmOrderContract.Model yields ConfirmOrderModel; the
 * module is abstract and never instantiated.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ConfirmOrderContract;
import com.example.lejiaxueche.mvp.model.ConfirmOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConfirmOrderModule {
    @Binds
    abstract ConfirmOrderContract.Model bindConfirmOrderModel(ConfirmOrderModel model);
}
