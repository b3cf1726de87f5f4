/*
 * Abstract Dagger module whose bodiless @Binds method makes Dagger forward the
 * RedPackageDetailModel it constructs wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.RedPackageDetailContract;
import com.example.lejiaxueche.mvp.model.RedPackageDetailModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds RedPackageDetailModel as the model of RedPackageDetailContract.
 */
@Module
public abstract class RedPackageDetailModule {
    @Binds
    abstract RedPackageDetailContract.Model bindRedPackageDetailModel(RedPackageDetailModel model);
}
