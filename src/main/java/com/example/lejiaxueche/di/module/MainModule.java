package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.MainContract;
import com.example.lejiaxueche.mvp.model.MainModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MainModel as the model of MainContract.
 */
@Module
public abstract class MainModule {
    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);
}
