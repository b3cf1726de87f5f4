/*
 * Dagger module under which injecting ContractContract.Model yields ContractModel; the module is
 * never instantiated.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ContractContract;
import com.example.lejiaxueche.mvp.model.ContractModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ContractModule {
    @Binds
    abstract ContractContract.Model bindContractModel(ContractModel model);
}
