/*
 * Supplies CertainTopicActivity's presenter. create wraps a provider, and injectMembers takes a
 * CertainTopicPresenter from it and passes it to BaseActivity's member injector, which stores it
 * as the activity's mPresenter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.CertainTopicPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertainTopicActivity_MembersInjector implements MembersInjector<CertainTopicActivity> {
  private final Provider<CertainTopicPresenter> mPresenterProvider;

  public CertainTopicActivity_MembersInjector(Provider<CertainTopicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertainTopicActivity> create(
      Provider<CertainTopicPresenter> mPresenterProvider) {
    return new CertainTopicActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertainTopicActivity instance) {
    // Calls get on every injection; whether a fresh presenter is returned depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
