/*
 * Dagger module that makes any request for AIEvaluateContract.Model resolve to the injectable
 * AIEvaluateModel.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.AIEvaluateContract;
import com.example.lejiaxueche.mvp.model.AIEvaluateModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AIEvaluateModule {
    @Binds
    abstract AIEvaluateContract.Model bindAIEvaluateModel(AIEvaluateModel model);
}
