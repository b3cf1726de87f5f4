/*
 * Dagger module that lets ExamScoreContract.Model be injected, delegating to the ExamScoreModel
 * instance Dagger creates.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ExamScoreContract;
import com.example.lejiaxueche.mvp.model.ExamScoreModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ExamScoreModule {
    @Binds
    abstract ExamScoreContract.Model bindExamScoreModel(ExamScoreModel model);
}
