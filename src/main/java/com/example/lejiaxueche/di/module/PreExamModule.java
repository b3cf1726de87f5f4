/*
 * Abstract Dagger module; its bodiless @Binds method makes Dagger forward the PreExamModel it
 * builds wherever the interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.PreExamContract;
import com.example.lejiaxueche.mvp.model.PreExamModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds PreExamModel as the model of PreExamContract.
 */
@Module
public abstract class PreExamModule {
    @Binds
    abstract PreExamContract.Model bindPreExamModel(PreExamModel model);
}
