/*
 * Abstract Dagger module whose bodiless @Binds method makes Dagger forward the PracticalVideoModel
 * it constructs wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.PracticalVideoContract;
import com.example.lejiaxueche.mvp.model.PracticalVideoModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds PracticalVideoModel as the model of PracticalVideoContract.
 */
@Module
public abstract class PracticalVideoModule {
    @Binds
    abstract PracticalVideoContract.Model bindPracticalVideoModel(PracticalVideoModel model);
}
