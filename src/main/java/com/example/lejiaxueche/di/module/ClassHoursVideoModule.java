/*
 * Dagger module that satisfies ClassHoursVideoContract.Model injection with the
 * ClassHoursVideoModel instance produced by the dependency graph.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ClassHoursVideoContract;
import com.example.lejiaxueche.mvp.model.ClassHoursVideoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ClassHoursVideoModule {
    @Binds
    abstract ClassHoursVideoContract.Model bindClassHoursVideoModel(ClassHoursVideoModel model);
}
