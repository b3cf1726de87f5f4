/*
 * Binds SignatureModel as the implementation of SignatureContract.Model, so Dagger hands that
 * model to anything needing the contract.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SignatureContract;
import com.example.lejiaxueche.mvp.model.SignatureModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SignatureModule {
    @Binds
    abstract SignatureContract.Model bindSignatureModel(SignatureModel model);
}
