/*
 * Abstract Dagger module whose single bodiless @Binds method makes Dagger forward the
 * MyRedPackageAwardsModel it constructs wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.MyRedPackageAwardsContract;
import com.example.lejiaxueche.mvp.model.MyRedPackageAwardsModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MyRedPackageAwardsModel as the model of MyRedPackageAwardsContract.
 */
@Module
public abstract class MyRedPackageAwardsModule {
    @Binds
    abstract MyRedPackageAwardsContract.Model bindMyRedPackageAwardsModel(MyRedPackageAwardsModel model);
}
