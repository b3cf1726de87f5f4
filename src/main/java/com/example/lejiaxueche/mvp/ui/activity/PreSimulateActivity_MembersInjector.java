/*
 * Supplies the activity's presenter. injectMembers takes a presenter from the provider and assigns
 * it through the base activity's presenter injector, so mPresenter is set only after injection
 * runs from setupActivityComponent.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.PreSimulatePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreSimulateActivity_MembersInjector implements MembersInjector<PreSimulateActivity> {
  private final Provider<PreSimulatePresenter> mPresenterProvider;

  public PreSimulateActivity_MembersInjector(Provider<PreSimulatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreSimulateActivity> create(
      Provider<PreSimulatePresenter> mPresenterProvider) {
    return new PreSimulateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreSimulateActivity instance) {
    // A fresh get() on each call means each injection may receive a new presenter instance,
    // depending on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
