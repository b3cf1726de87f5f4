/*
 * Dagger module mapping AppointScheduleListContract.Model to AppointScheduleListModel, so code
 * asking for the interface receives the concrete model Dagger builds.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.AppointScheduleListContract;
import com.example.lejiaxueche.mvp.model.AppointScheduleListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AppointScheduleListModule {
    @Binds
    abstract AppointScheduleListContract.Model bindAppointScheduleListModel(AppointScheduleListModel model);
}
