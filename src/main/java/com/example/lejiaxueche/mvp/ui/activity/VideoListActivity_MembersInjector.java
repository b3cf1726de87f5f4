/*
 * Gives a VideoListActivity its presenter: injectMembers takes a VideoListPresenter from the
 * provider handed to the constructor or to create, and passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.VideoListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListActivity_MembersInjector implements MembersInjector<VideoListActivity> {
  private final Provider<VideoListPresenter> mPresenterProvider;

  public VideoListActivity_MembersInjector(Provider<VideoListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoListActivity> create(
      Provider<VideoListPresenter> mPresenterProvider) {
    return new VideoListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoListActivity instance) {
    // The provider is asked on every call, so whether one presenter is reused depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
