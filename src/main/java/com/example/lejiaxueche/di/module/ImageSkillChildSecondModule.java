/*
 * Abstract Dagger module whose single bodiless @Binds method makes Dagger forward the
 * ImageSkillChildSecondModel it constructs wherever the contract's Model interface is requested
 * for injection.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ImageSkillChildSecondContract;
import com.example.lejiaxueche.mvp.model.ImageSkillChildSecondModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds ImageSkillChildSecondModel as the model of ImageSkillChildSecondContract.
 */
@Module
public abstract class ImageSkillChildSecondModule {
    @Binds
    abstract ImageSkillChildSecondContract.Model bindImageSkillChildSecondModel(ImageSkillChildSecondModel model);
}
