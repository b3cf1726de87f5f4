/*
 * Dagger module that lets EditBasicInfoContract.Model be injected, delegating to the
 * EditBasicInfoModel instance Dagger creates.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.EditBasicInfoContract;
import com.example.lejiaxueche.mvp.model.EditBasicInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EditBasicInfoModule {
    @Binds
    abstract EditBasicInfoContract.Model bindEditBasicInfoModel(EditBasicInfoModel model);
}
