/*
 * Abstract Dagger module; its bodiless @Binds method makes Dagger forward the MyOrderModel it
 * builds wherever the interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.MyOrderContract;
import com.example.lejiaxueche.mvp.model.MyOrderModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MyOrderModel as the model of MyOrderContract.
 */
@Module
public abstract class MyOrderModule {
    @Binds
    abstract MyOrderContract.Model bindMyOrderModel(MyOrderModel model);
}
