/*
 * Supplies SpecialTrainModel whenever SpecialTrainContract.Model is injected; Dagger must be able
 * to construct SpecialTrainModel itself for the graph to compile.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SpecialTrainContract;
import com.example.lejiaxueche.mvp.model.SpecialTrainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SpecialTrainModule {
    @Binds
    abstract SpecialTrainContract.Model bindSpecialTrainModel(SpecialTrainModel model);
}
