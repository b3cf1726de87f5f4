/*
 * Abstract Dagger module; its bodiless @Binds method makes Dagger forward the MyCommentModel it
 * builds wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.MyCommentContract;
import com.example.lejiaxueche.mvp.model.MyCommentModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MyCommentModel as the model of MyCommentContract.
 */
@Module
public abstract class MyCommentModule {
    @Binds
    abstract MyCommentContract.Model bindMyCommentModel(MyCommentModel model);
}
