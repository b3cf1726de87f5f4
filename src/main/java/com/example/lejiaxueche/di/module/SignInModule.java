/*
 * Dagger supplies SignInModel wherever SignInContract.Model is injected; the module is abstract
 * because a @Binds method needs no body.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SignInContract;
import com.example.lejiaxueche.mvp.model.SignInModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SignInModule {
    @Binds
    abstract SignInContract.Model bindSignInModel(SignInModel model);
}
