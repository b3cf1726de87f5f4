/*
 * Abstract Dagger module whose bodiless @Binds method makes Dagger forward the
 * OfficialAccountModel it constructs wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.OfficialAccountContract;
import com.example.lejiaxueche.mvp.model.OfficialAccountModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds OfficialAccountModel as the model of OfficialAccountContract.
 */
@Module
public abstract class OfficialAccountModule {
    @Binds
    abstract OfficialAccountContract.Model bindOfficialAccountModel(OfficialAccountModel model);
}
