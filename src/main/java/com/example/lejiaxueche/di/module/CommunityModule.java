/*
 * Dagger module binding CommunityContract.Model to CommunityModel, which Dagger must itself be
 * able to build here.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.CommunityContract;
import com.example.lejiaxueche.mvp.model.CommunityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CommunityModule {
    @Binds
    abstract CommunityContract.Model bindCommunityModel(CommunityModel model);
}
