/*
 * Dagger module that lets ErrorTopicCollectContract.Model be injected, delegating to the
 * ErrorTopicCollectModel instance Dagger creates for the component.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ErrorTopicCollectContract;
import com.example.lejiaxueche.mvp.model.ErrorTopicCollectModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ErrorTopicCollectModule {
    @Binds
    abstract ErrorTopicCollectContract.Model bindErrorTopicCollectModel(ErrorTopicCollectModel model);
}
