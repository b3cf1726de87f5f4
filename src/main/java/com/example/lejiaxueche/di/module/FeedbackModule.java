/*
 * Abstract Dagger module; its bodiless @Binds method makes Dagger forward the FeedbackModel it
 * builds wherever the interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.FeedbackContract;
import com.example.lejiaxueche.mvp.model.FeedbackModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds FeedbackModel as the model of FeedbackContract.
 */
@Module
public abstract class FeedbackModule {
    @Binds
    abstract FeedbackContract.Model bindFeedbackModel(FeedbackModel model);
}
