/*
 * Dagger injector for the activity: it keeps a presenter provider and, on each injectMembers call,
 * sets a presenter from it into the base activity's presenter field.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.PracticalDetailsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticalDetailsActivity_MembersInjector
    implements MembersInjector<PracticalDetailsActivity> {
  private final Provider<PracticalDetailsPresenter> mPresenterProvider;

  public PracticalDetailsActivity_MembersInjector(
      Provider<PracticalDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PracticalDetailsActivity> create(
      Provider<PracticalDetailsPresenter> mPresenterProvider) {
    return new PracticalDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PracticalDetailsActivity instance) {
    // The provider is asked once for each injected instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
