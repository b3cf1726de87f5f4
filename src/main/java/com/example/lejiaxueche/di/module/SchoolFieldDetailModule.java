/*
 * Dagger module that makes SchoolFieldDetailContract.Model injectable, resolving it to the
 * SchoolFieldDetailModel built by the same component.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SchoolFieldDetailContract;
import com.example.lejiaxueche.mvp.model.SchoolFieldDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SchoolFieldDetailModule {
    @Binds
    abstract SchoolFieldDetailContract.Model bindSchoolFieldDetailModel(SchoolFieldDetailModel model);
}
