/*
 * Dagger module that makes SchoolIntroContract.Model injectable, resolving it to the
 * SchoolIntroModel built by the component.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SchoolIntroContract;
import com.example.lejiaxueche.mvp.model.SchoolIntroModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SchoolIntroModule {
    @Binds
    abstract SchoolIntroContract.Model bindSchoolIntroModel(SchoolIntroModel model);
}
