/*
 * Abstract Dagger module whose bodiless @Binds method makes Dagger forward the RedPackageRainModel
 * it constructs wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.RedPackageRainContract;
import com.example.lejiaxueche.mvp.model.RedPackageRainModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds RedPackageRainModel as the model of RedPackageRainContract.
 */
@Module
public abstract class RedPackageRainModule {
    @Binds
    abstract RedPackageRainContract.Model bindRedPackageRainModel(RedPackageRainModel model);
}
