/*
 * Dagger module that makes any request for AnswerSkillContract.Model resolve to the injectable
 * AnswerSkillModel.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.AnswerSkillContract;
import com.example.lejiaxueche.mvp.model.AnswerSkillModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AnswerSkillModule {
    @Binds
    abstract AnswerSkillContract.Model bindAnswerSkillModel(AnswerSkillModel model);
}
