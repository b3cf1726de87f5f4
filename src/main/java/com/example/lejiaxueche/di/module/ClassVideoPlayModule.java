/*
 * Dagger module that satisfies ClassVideoPlayContract.Model injection with the ClassVideoPlayModel
 * instance produced by the dependency graph.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ClassVideoPlayContract;
import com.example.lejiaxueche.mvp.model.ClassVideoPlayModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ClassVideoPlayModule {
    @Binds
    abstract ClassVideoPlayContract.Model bindClassVideoPlayModel(ClassVideoPlayModel model);
}
