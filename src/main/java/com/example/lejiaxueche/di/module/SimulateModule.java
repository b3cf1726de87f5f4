/*
 * Lets Dagger satisfy a SimulateContract.Model dependency with SimulateModel; the binding is an
 * alias, not a factory.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SimulateContract;
import com.example.lejiaxueche.mvp.model.SimulateModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SimulateModule {
    @Binds
    abstract SimulateContract.Model bindSimulateModel(SimulateModel model);
}
