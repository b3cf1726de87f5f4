/*
 * Abstract Dagger module; its bodiless @Binds method makes Dagger forward the
 * FailPointContentModel it builds wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.FailPointContentContract;
import com.example.lejiaxueche.mvp.model.FailPointContentModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds FailPointContentModel as the model of FailPointContentContract.
 */
@Module
public abstract class FailPointContentModule {
    @Binds
    abstract FailPointContentContract.Model bindFailPointContentModel(FailPointContentModel model);
}
