/*
 * Dagger binding that answers a request for SubjectFourContract.Model with SubjectFourModel, which
 * Dagger builds itself.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SubjectFourContract;
import com.example.lejiaxueche.mvp.model.SubjectFourModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SubjectFourModule {
    @Binds
    abstract SubjectFourContract.Model bindSubjectFourModel(SubjectFourModel model);
}
