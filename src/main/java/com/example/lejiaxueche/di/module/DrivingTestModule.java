/*
 * Dagger module mapping DrivingTestContract.Model to DrivingTestModel, letting consumers inject
 * the interface type instead of the class.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.DrivingTestContract;
import com.example.lejiaxueche.mvp.model.DrivingTestModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DrivingTestModule {
    @Binds
    abstract DrivingTestContract.Model bindDrivingTestModel(DrivingTestModel model);
}
