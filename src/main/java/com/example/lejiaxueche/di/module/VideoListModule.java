/*
 * Binds VideoListModel to VideoListContract.Model, so Dagger injects that model wherever the
 * contract type is requested.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.VideoListContract;
import com.example.lejiaxueche.mvp.model.VideoListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VideoListModule {
    @Binds
    abstract VideoListContract.Model bindVideoListModel(VideoListModel model);
}
