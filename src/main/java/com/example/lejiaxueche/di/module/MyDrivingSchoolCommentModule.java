/*
 * Abstract Dagger module whose single bodiless @Binds method makes Dagger forward the
 * MyDrivingSchoolCommentModel it constructs wherever the contract's Model interface is requested
 * for injection.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.MyDrivingSchoolCommentContract;
import com.example.lejiaxueche.mvp.model.MyDrivingSchoolCommentModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MyDrivingSchoolCommentModel as the model of MyDrivingSchoolCommentContract.
 */
@Module
public abstract class MyDrivingSchoolCommentModule {
    @Binds
    abstract MyDrivingSchoolCommentContract.Model bindMyDrivingSchoolCommentModel(MyDrivingSchoolCommentModel model);
}
