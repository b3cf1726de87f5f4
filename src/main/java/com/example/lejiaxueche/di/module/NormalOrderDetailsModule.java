/*
 * Abstract Dagger module whose single bodiless @Binds method makes Dagger forward the
 * NormalOrderDetailsModel it constructs wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.NormalOrderDetailsContract;
import com.example.lejiaxueche.mvp.model.NormalOrderDetailsModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds NormalOrderDetailsModel as the model of NormalOrderDetailsContract.
 */
@Module
public abstract class NormalOrderDetailsModule {
    @Binds
    abstract NormalOrderDetailsContract.Model bindNormalOrderDetailsModel(NormalOrderDetailsModel model);
}
