/*
 * Aliases SubjectOneContract.Model to SubjectOneModel for Dagger; no provider code is needed
 * beyond this abstract binding.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SubjectOneContract;
import com.example.lejiaxueche.mvp.model.SubjectOneModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SubjectOneModule {
    @Binds
    abstract SubjectOneContract.Model bindSubjectOneModel(SubjectOneModel model);
}
