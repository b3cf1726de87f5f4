/*
 * Abstract Dagger module whose bodiless @Binds method makes Dagger forward the PublishTopicModel
 * it builds wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.PublishTopicContract;
import com.example.lejiaxueche.mvp.model.PublishTopicModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds PublishTopicModel as the model of PublishTopicContract.
 */
@Module
public abstract class PublishTopicModule {
    @Binds
    abstract PublishTopicContract.Model bindPublishTopicModel(PublishTopicModel model);
}
