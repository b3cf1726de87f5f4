/*
 * Dagger module that hands out AppointCoachModel wherever AppointCoachContract.Model is injected,
 * in any component that installs this module.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.AppointCoachContract;
import com.example.lejiaxueche.mvp.model.AppointCoachModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AppointCoachModule {
    @Binds
    abstract AppointCoachContract.Model bindAppointCoachModel(AppointCoachModel model);
}
