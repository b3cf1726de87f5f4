/*
 * Abstract Dagger module; its bodiless @Binds method makes Dagger forward the H5AgentModel it
 * builds wherever the interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.H5AgentContract;
import com.example.lejiaxueche.mvp.model.H5AgentModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds H5AgentModel as the model of H5AgentContract.
 */
@Module
public abstract class H5AgentModule {
    @Binds
    abstract H5AgentContract.Model bindH5AgentModel(H5AgentModel model);
}
