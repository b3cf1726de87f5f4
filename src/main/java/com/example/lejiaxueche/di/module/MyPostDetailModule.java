/*
 * Abstract Dagger module whose bodiless @Binds method makes Dagger forward the MyPostDetailModel
 * it builds wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.MyPostDetailContract;
import com.example.lejiaxueche.mvp.model.MyPostDetailModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MyPostDetailModel as the model of MyPostDetailContract.
 */
@Module
public abstract class MyPostDetailModule {
    @Binds
    abstract MyPostDetailContract.Model bindMyPostDetailModel(MyPostDetailModel model);
}
