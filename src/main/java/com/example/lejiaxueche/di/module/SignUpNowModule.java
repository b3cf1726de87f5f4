/*
 * Dagger binding from SignUpNowContract.Model to SignUpNowModel; no instance is created here,
 * since Dagger builds SignUpNowModel itself.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SignUpNowContract;
import com.example.lejiaxueche.mvp.model.SignUpNowModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SignUpNowModule {
    @Binds
    abstract SignUpNowContract.Model bindSignUpNowModel(SignUpNowModel model);
}
