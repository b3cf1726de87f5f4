/*
 * Dagger module that binds BindDrivingSchoolContract.Model to BindDrivingSchoolModel, so injection
 * of the interface yields the concrete model from the graph.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.BindDrivingSchoolContract;
import com.example.lejiaxueche.mvp.model.BindDrivingSchoolModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BindDrivingSchoolModule {
    @Binds
    abstract BindDrivingSchoolContract.Model bindBindDrivingSchoolModel(BindDrivingSchoolModel model);
}
