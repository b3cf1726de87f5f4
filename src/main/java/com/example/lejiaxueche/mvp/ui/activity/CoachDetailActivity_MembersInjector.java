/*
 * Injects CoachDetailActivity's presenter. Each injectMembers call asks the provider given at
 * construction for a presenter and sets it through the base activity's injector.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.CoachDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachDetailActivity_MembersInjector implements MembersInjector<CoachDetailActivity> {
  private final Provider<CoachDetailPresenter> mPresenterProvider;

  public CoachDetailActivity_MembersInjector(Provider<CoachDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<CoachDetailActivity> create(
      Provider<CoachDetailPresenter> mPresenterProvider) {
    return new CoachDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoachDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
