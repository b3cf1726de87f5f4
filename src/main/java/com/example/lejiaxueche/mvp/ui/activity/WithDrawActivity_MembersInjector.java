/*
 * Gives a WithDrawActivity its presenter: injectMembers pulls a WithDrawPresenter from the stored
 * provider and hands it with the activity to BaseActivity_MembersInjector.injectMPresenter; create
 * builds the same injector as the constructor.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.WithDrawPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithDrawActivity_MembersInjector implements MembersInjector<WithDrawActivity> {
  private final Provider<WithDrawPresenter> mPresenterProvider;

  public WithDrawActivity_MembersInjector(Provider<WithDrawPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithDrawActivity> create(
      Provider<WithDrawPresenter> mPresenterProvider) {
    return new WithDrawActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithDrawActivity instance) {
    // The provider is queried on each call, not once at construction.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
