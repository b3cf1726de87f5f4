/*
 * Abstract Dagger module; its bodiless @Binds method makes Dagger forward the ImageSkillModel it
 * builds wherever the contract's Model interface is injected.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ImageSkillContract;
import com.example.lejiaxueche.mvp.model.ImageSkillModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds ImageSkillModel as the model of ImageSkillContract.
 */
@Module
public abstract class ImageSkillModule {
    @Binds
    abstract ImageSkillContract.Model bindImageSkillModel(ImageSkillModel model);
}
