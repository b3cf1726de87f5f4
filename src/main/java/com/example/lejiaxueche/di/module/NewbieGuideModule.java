/*
 * Abstract Dagger module; its bodiless @Binds method makes Dagger forward the NewbieGuideModel it
 * builds wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.NewbieGuideContract;
import com.example.lejiaxueche.mvp.model.NewbieGuideModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds NewbieGuideModel as the model of NewbieGuideContract.
 */
@Module
public abstract class NewbieGuideModule {
    @Binds
    abstract NewbieGuideContract.Model bindNewbieGuideModel(NewbieGuideModel model);
}
