/*
 * Dagger module letting components inject BookAgainContract.Model, backed by the BookAgainModel
 * instance Dagger constructs.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.BookAgainContract;
import com.example.lejiaxueche.mvp.model.BookAgainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BookAgainModule {
    @Binds
    abstract BookAgainContract.Model bindBookAgainModel(BookAgainModel model);
}
