/*
 * Gives a WatchExamRoomActivity its presenter: the constructor or the static create stores a
 * provider, and injectMembers draws one WatchExamRoomPresenter from it and passes it with the
 * activity to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.WatchExamRoomPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchExamRoomActivity_MembersInjector implements MembersInjector<WatchExamRoomActivity> {
  private final Provider<WatchExamRoomPresenter> mPresenterProvider;

  public WatchExamRoomActivity_MembersInjector(
      Provider<WatchExamRoomPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WatchExamRoomActivity> create(
      Provider<WatchExamRoomPresenter> mPresenterProvider) {
    return new WatchExamRoomActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WatchExamRoomActivity instance) {
    // A fresh get() happens per injection, so repeated injections share a presenter only if the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
