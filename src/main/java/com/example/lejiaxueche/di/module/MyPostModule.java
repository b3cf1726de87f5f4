/*
 * Abstract Dagger module; its bodiless @Binds method makes Dagger forward the MyPostModel it
 * builds wherever the interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.MyPostContract;
import com.example.lejiaxueche.mvp.model.MyPostModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MyPostModel as the model of MyPostContract.
 */
@Module
public abstract class MyPostModule {
    @Binds
    abstract MyPostContract.Model bindMyPostModel(MyPostModel model);
}
