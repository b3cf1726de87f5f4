/*
 * Binds SendHeartModel to SendHeartContract.Model for Dagger; SendHeartModel must itself be
 * injectable, since @Binds only maps types.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SendHeartContract;
import com.example.lejiaxueche.mvp.model.SendHeartModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SendHeartModule {
    @Binds
    abstract SendHeartContract.Model bindSendHeartModel(SendHeartModel model);
}
