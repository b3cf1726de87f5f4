/*
 * Tells Dagger to inject WriteSchoolEvaluateModel wherever WriteSchoolEvaluateContract.Model is
 * needed; the abstract @Binds method only declares this alias.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.WriteSchoolEvaluateContract;
import com.example.lejiaxueche.mvp.model.WriteSchoolEvaluateModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WriteSchoolEvaluateModule {
    @Binds
    abstract WriteSchoolEvaluateContract.Model bindWriteSchoolEvaluateModel(WriteSchoolEvaluateModel model);
}
