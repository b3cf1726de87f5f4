/*
 * Maps WatchExamRoomContract.Model to WatchExamRoomModel for Dagger, which constructs the model
 * itself and injects it as the contract.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.WatchExamRoomContract;
import com.example.lejiaxueche.mvp.model.WatchExamRoomModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WatchExamRoomModule {
    @Binds
    abstract WatchExamRoomContract.Model bindWatchExamRoomModel(WatchExamRoomModel model);
}
