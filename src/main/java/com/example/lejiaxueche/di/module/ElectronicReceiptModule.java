/*
 * Dagger module that lets ElectronicReceiptContract.Model be injected, delegating to the
 * ElectronicReceiptModel instance Dagger creates for the component.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ElectronicReceiptContract;
import com.example.lejiaxueche.mvp.model.ElectronicReceiptModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ElectronicReceiptModule {
    @Binds
    abstract ElectronicReceiptContract.Model bindElectronicReceiptModel(ElectronicReceiptModel model);
}
