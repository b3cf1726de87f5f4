/*
 * Dagger module that makes SchoolEvaluateContract.Model injectable, resolving it to the
 * SchoolEvaluateModel built by the same component.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SchoolEvaluateContract;
import com.example.lejiaxueche.mvp.model.SchoolEvaluateModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SchoolEvaluateModule {
    @Binds
    abstract SchoolEvaluateContract.Model bindSchoolEvaluateModel(SchoolEvaluateModel model);
}
