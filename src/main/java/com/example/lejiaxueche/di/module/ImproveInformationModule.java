/*
 * Abstract Dagger module whose single bodiless @Binds method makes Dagger forward the
 * ImproveInformationModel it constructs wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ImproveInformationContract;
import com.example.lejiaxueche.mvp.model.ImproveInformationModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds ImproveInformationModel as the model of ImproveInformationContract.
 */
@Module
public abstract class ImproveInformationModule {
    @Binds
    abstract ImproveInformationContract.Model bindImproveInformationModel(ImproveInformationModel model);
}
