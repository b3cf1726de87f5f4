/*
 * Dagger module that makes SchoolClassTypeContract.Model injectable, resolving it to the
 * SchoolClassTypeModel built by the same component.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SchoolClassTypeContract;
import com.example.lejiaxueche.mvp.model.SchoolClassTypeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SchoolClassTypeModule {
    @Binds
    abstract SchoolClassTypeContract.Model bindSchoolClassTypeModel(SchoolClassTypeModel model);
}
