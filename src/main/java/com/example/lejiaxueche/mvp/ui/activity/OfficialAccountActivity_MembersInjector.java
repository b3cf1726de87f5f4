/*
 * Supplies OfficialAccountActivity with its presenter through Dagger. The Provider given to create
 * or to the constructor is stored. Each injectMembers call fetches an instance from it and passes
 * that to BaseActivity_MembersInjector.injectMPresenter, which assigns it on the activity.
 * Provider scope decides whether calls share one presenter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.OfficialAccountPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfficialAccountActivity_MembersInjector implements MembersInjector<OfficialAccountActivity> {
  private final Provider<OfficialAccountPresenter> mPresenterProvider;

  public OfficialAccountActivity_MembersInjector(
      Provider<OfficialAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OfficialAccountActivity> create(
      Provider<OfficialAccountPresenter> mPresenterProvider) {
    return new OfficialAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OfficialAccountActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
