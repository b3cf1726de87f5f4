/*
 * Dagger module that makes SelectedTopicContract.Model injectable, resolving it to the
 * SelectedTopicModel built by the same component.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SelectedTopicContract;
import com.example.lejiaxueche.mvp.model.SelectedTopicModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectedTopicModule {
    @Binds
    abstract SelectedTopicContract.Model bindSelectedTopicModel(SelectedTopicModel model);
}
