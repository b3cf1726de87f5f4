/*
 * Dagger module aliasing SimulatorDetailContract.Model to SimulatorDetailModel, which Dagger must
 * be able to construct on its own.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SimulatorDetailContract;
import com.example.lejiaxueche.mvp.model.SimulatorDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SimulatorDetailModule {
    @Binds
    abstract SimulatorDetailContract.Model bindSimulatorDetailModel(SimulatorDetailModel model);
}
