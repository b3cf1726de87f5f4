/*
 * Tells Dagger that SubjectTwoModel fulfils SubjectTwoContract.Model, so injecting the contract
 * type yields that model.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SubjectTwoContract;
import com.example.lejiaxueche.mvp.model.SubjectTwoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SubjectTwoModule {
    @Binds
    abstract SubjectTwoContract.Model bindSubjectTwoModel(SubjectTwoModel model);
}
