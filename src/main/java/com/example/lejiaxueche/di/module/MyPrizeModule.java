/*
 * Abstract Dagger module; its bodiless @Binds method makes Dagger forward the MyPrizeModel it
 * builds wherever the interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.MyPrizeContract;
import com.example.lejiaxueche.mvp.model.MyPrizeModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MyPrizeModel as the model of MyPrizeContract.
 */
@Module
public abstract class MyPrizeModule {
    @Binds
    abstract MyPrizeContract.Model bindMyPrizeModel(MyPrizeModel model);
}
