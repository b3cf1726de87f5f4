/*
 * Binds SubJectThreeModel as SubJectThreeContract.Model, so users of the contract get that model
 * from Dagger without naming its class.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SubJectThreeContract;
import com.example.lejiaxueche.mvp.model.SubJectThreeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SubJectThreeModule {
    @Binds
    abstract SubJectThreeContract.Model bindSubJectThreeModel(SubJectThreeModel model);
}
