/*
 * Abstract Dagger module whose single bodiless @Binds method makes Dagger forward the
 * ImageSkillChildFirstModel it constructs wherever the contract's Model interface is requested for
 * injection.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ImageSkillChildFirstContract;
import com.example.lejiaxueche.mvp.model.ImageSkillChildFirstModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds ImageSkillChildFirstModel as the model of ImageSkillChildFirstContract.
 */
@Module
public abstract class ImageSkillChildFirstModule {
    @Binds
    abstract ImageSkillChildFirstContract.Model bindImageSkillChildFirstModel(ImageSkillChildFirstModel model);
}
