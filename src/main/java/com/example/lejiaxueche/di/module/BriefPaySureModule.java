/*
 * Dagger module that resolves BriefPaySureContract.Model to BriefPaySureModel through one abstract
 * @Binds method, with no hand-written factory.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.BriefPaySureContract;
import com.example.lejiaxueche.mvp.model.BriefPaySureModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BriefPaySureModule {
    @Binds
    abstract BriefPaySureContract.Model bindBriefPaySureModel(BriefPaySureModel model);
}
