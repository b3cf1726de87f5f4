/*
 * Abstract Dagger module; its bodiless @Binds method makes Dagger forward the MyWalletModel it
 * builds wherever the interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.MyWalletContract;
import com.example.lejiaxueche.mvp.model.MyWalletModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MyWalletModel as the model of MyWalletContract.
 */
@Module
public abstract class MyWalletModule {
    @Binds
    abstract MyWalletContract.Model bindMyWalletModel(MyWalletModel model);
}
