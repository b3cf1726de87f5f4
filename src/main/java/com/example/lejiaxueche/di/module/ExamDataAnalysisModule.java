/*
 * Dagger module that lets ExamDataAnalysisContract.Model be injected, delegating to the
 * ExamDataAnalysisModel instance Dagger creates for the component.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ExamDataAnalysisContract;
import com.example.lejiaxueche.mvp.model.ExamDataAnalysisModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ExamDataAnalysisModule {
    @Binds
    abstract ExamDataAnalysisContract.Model bindExamDataAnalysisModel(ExamDataAnalysisModel model);
}
