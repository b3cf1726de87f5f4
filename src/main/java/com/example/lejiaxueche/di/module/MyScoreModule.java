/*
 * Abstract Dagger module; its bodiless @Binds method makes Dagger forward the MyScoreModel it
 * builds wherever the interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.MyScoreContract;
import com.example.lejiaxueche.mvp.model.MyScoreModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MyScoreModel as the model of MyScoreContract.
 */
@Module
public abstract class MyScoreModule {
    @Binds
    abstract MyScoreContract.Model bindMyScoreModel(MyScoreModel model);
}
