/*
 * Binds TeachingContentModel to TeachingContentContract.Model; Dagger then injects that model
 * wherever the contract interface is declared as a dependency.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.TeachingContentContract;
import com.example.lejiaxueche.mvp.model.TeachingContentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TeachingContentModule {
    @Binds
    abstract TeachingContentContract.Model bindTeachingContentModel(TeachingContentModel model);
}
