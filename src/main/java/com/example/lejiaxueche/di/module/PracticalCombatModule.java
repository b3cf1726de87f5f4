/*
 * Abstract Dagger module whose bodiless @Binds method makes Dagger forward the
 * PracticalCombatModel it constructs wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.PracticalCombatContract;
import com.example.lejiaxueche.mvp.model.PracticalCombatModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds PracticalCombatModel as the model of PracticalCombatContract.
 */
@Module
public abstract class PracticalCombatModule {
    @Binds
    abstract PracticalCombatContract.Model bindPracticalCombatModel(PracticalCombatModel model);
}
