/*
 * Dagger module aliasing ChangeTopicStorageContract.Model to ChangeTopicStorageModel, so consumers
 * depend on the interface while Dagger supplies the concrete model.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ChangeTopicStorageContract;
import com.example.lejiaxueche.mvp.model.ChangeTopicStorageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChangeTopicStorageModule {
    @Binds
    abstract ChangeTopicStorageContract.Model bindChangeTopicStorageModel(ChangeTopicStorageModel model);
}
