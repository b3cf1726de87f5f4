/*
 * Dagger module that satisfies ClassHoursContract.Model injection with the ClassHoursModel
 * instance produced by the graph.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ClassHoursContract;
import com.example.lejiaxueche.mvp.model.ClassHoursModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ClassHoursModule {
    @Binds
    abstract ClassHoursContract.Model bindClassHoursModel(ClassHoursModel model);
}
