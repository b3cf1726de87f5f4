/*
 * Dagger binding from WithDrawContract.Model to WithDrawModel; Dagger builds the model, not this
 * module.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.WithDrawContract;
import com.example.lejiaxueche.mvp.model.WithDrawModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WithDrawModule {
    @Binds
    abstract WithDrawContract.Model bindWithDrawModel(WithDrawModel model);
}
