/*
 * Dagger module that lets EvaluatePracticalContract.Model be injected, delegating to the
 * EvaluatePracticalModel instance Dagger creates for the component.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.EvaluatePracticalContract;
import com.example.lejiaxueche.mvp.model.EvaluatePracticalModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EvaluatePracticalModule {
    @Binds
    abstract EvaluatePracticalContract.Model bindEvaluatePracticalModel(EvaluatePracticalModel model);
}
