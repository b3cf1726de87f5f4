/*
 * Abstract Dagger module whose bodiless @Binds method makes Dagger forward the MyCoachCommentModel
 * it constructs wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.MyCoachCommentContract;
import com.example.lejiaxueche.mvp.model.MyCoachCommentModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MyCoachCommentModel as the model of MyCoachCommentContract.
 */
@Module
public abstract class MyCoachCommentModule {
    @Binds
    abstract MyCoachCommentContract.Model bindMyCoachCommentModel(MyCoachCommentModel model);
}
