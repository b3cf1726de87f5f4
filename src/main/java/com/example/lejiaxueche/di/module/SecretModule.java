/*
 * Dagger module that makes SecretContract.Model injectable, resolving it to the SecretModel built
 * by the component.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SecretContract;
import com.example.lejiaxueche.mvp.model.SecretModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SecretModule {
    @Binds
    abstract SecretContract.Model bindSecretModel(SecretModel model);
}
