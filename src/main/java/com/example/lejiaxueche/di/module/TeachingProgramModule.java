/*
 * Dagger module that answers requests for TeachingProgramContract.Model with TeachingProgramModel,
 * through an alias declared with @Binds.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.TeachingProgramContract;
import com.example.lejiaxueche.mvp.model.TeachingProgramModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TeachingProgramModule {
    @Binds
    abstract TeachingProgramContract.Model bindTeachingProgramModel(TeachingProgramModel model);
}
