/*
 * Dagger module mapping DrivingSchoolIntroContract.Model to DrivingSchoolIntroModel, so the
 * interface can be injected while Dagger builds the concrete class.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.DrivingSchoolIntroContract;
import com.example.lejiaxueche.mvp.model.DrivingSchoolIntroModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DrivingSchoolIntroModule {
    @Binds
    abstract DrivingSchoolIntroContract.Model bindDrivingSchoolIntroModel(DrivingSchoolIntroModel model);
}
