/*
 * Abstract Dagger module; its bodiless @Binds method makes Dagger forward the MyTravelModel it
 * builds wherever the interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.MyTravelContract;
import com.example.lejiaxueche.mvp.model.MyTravelModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MyTravelModel as the model of MyTravelContract.
 */
@Module
public abstract class MyTravelModule {
    @Binds
    abstract MyTravelContract.Model bindMyTravelModel(MyTravelModel model);
}
