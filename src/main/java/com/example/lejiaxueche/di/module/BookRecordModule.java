/*
 * Dagger module letting components inject BookRecordContract.Model, backed by the BookRecordModel
 * instance Dagger constructs.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.BookRecordContract;
import com.example.lejiaxueche.mvp.model.BookRecordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BookRecordModule {
    @Binds
    abstract BookRecordContract.Model bindBookRecordModel(BookRecordModel model);
}
