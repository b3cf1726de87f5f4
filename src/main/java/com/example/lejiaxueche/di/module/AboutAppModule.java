/*
 * Dagger module that makes any request for AboutAppContract.Model resolve to the injectable
 * AboutAppModel.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.AboutAppContract;
import com.example.lejiaxueche.mvp.model.AboutAppModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AboutAppModule {
    @Binds
    abstract AboutAppContract.Model bindAboutAppModel(AboutAppModel model);
}
