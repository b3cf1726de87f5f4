/*
 * Dagger module aliasing CertainTopicContract.Model to CertainTopicModel; BriefPaySureModel-style
 * delegation means Dagger forwards the model it already builds.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.CertainTopicContract;
import com.example.lejiaxueche.mvp.model.CertainTopicModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CertainTopicModule {
    @Binds
    abstract CertainTopicContract.Model bindCertainTopicModel(CertainTopicModel model);
}
