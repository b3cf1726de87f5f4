/*
 * Abstract Dagger module; its bodiless @Binds method makes Dagger forward the QuestionModel it
 * builds wherever the interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.QuestionContract;
import com.example.lejiaxueche.mvp.model.QuestionModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds QuestionModel as the model of QuestionContract.
 */
@Module
public abstract class QuestionModule {
    @Binds
    abstract QuestionContract.Model bindQuestionModel(QuestionModel model);
}
