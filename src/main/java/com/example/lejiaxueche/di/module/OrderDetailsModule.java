/*
 * Abstract Dagger module whose bodiless @Binds method makes Dagger forward the OrderDetailsModel
 * it builds wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.OrderDetailsContract;
import com.example.lejiaxueche.mvp.model.OrderDetailsModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds OrderDetailsModel as the model of OrderDetailsContract.
 */
@Module
public abstract class OrderDetailsModule {
    @Binds
    abstract OrderDetailsContract.Model bindOrderDetailsModel(OrderDetailsModel model);
}
