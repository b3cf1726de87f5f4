/*
 * Dagger module mapping AppointSimulatorContract.Model to AppointSimulatorModel; Dagger supplies
 * the model instance itself, so this class is never instantiated.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.AppointSimulatorContract;
import com.example.lejiaxueche.mvp.model.AppointSimulatorModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AppointSimulatorModule {
    @Binds
    abstract AppointSimulatorContract.Model bindAppointSimulatorModel(AppointSimulatorModel model);
}
