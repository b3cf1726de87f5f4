/*
 * Dagger maps SinglePracticalPaySureContract.Model to SinglePracticalPaySureModel; the abstract
 * method has no body because @Binds only declares the type alias.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SinglePracticalPaySureContract;
import com.example.lejiaxueche.mvp.model.SinglePracticalPaySureModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SinglePracticalPaySureModule {
    @Binds
    abstract SinglePracticalPaySureContract.Model bindSinglePracticalPaySureModel(SinglePracticalPaySureModel model);
}
