/*
 * Supplies NormalOrderDetailsActivity with its presenter through Dagger. The Provider passed to
 * create or to the constructor is kept. Each injectMembers call asks it for an instance and hands
 * that to BaseActivity_MembersInjector.injectMPresenter to set on the activity. Whether repeated
 * calls share one presenter depends on the provider's scope.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.NormalOrderDetailsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormalOrderDetailsActivity_MembersInjector implements MembersInjector<NormalOrderDetailsActivity> {
  private final Provider<NormalOrderDetailsPresenter> mPresenterProvider;

  public NormalOrderDetailsActivity_MembersInjector(
      Provider<NormalOrderDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NormalOrderDetailsActivity> create(
      Provider<NormalOrderDetailsPresenter> mPresenterProvider) {
    return new NormalOrderDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NormalOrderDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
