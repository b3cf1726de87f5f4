/*
 * Binds SinglePracticalDetailsModel to SinglePracticalDetailsContract.Model; a component that
 * includes this module injects that model wherever the contract type is requested.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SinglePracticalDetailsContract;
import com.example.lejiaxueche.mvp.model.SinglePracticalDetailsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SinglePracticalDetailsModule {
    @Binds
    abstract SinglePracticalDetailsContract.Model bindSinglePracticalDetailsModel(SinglePracticalDetailsModel model);
}
