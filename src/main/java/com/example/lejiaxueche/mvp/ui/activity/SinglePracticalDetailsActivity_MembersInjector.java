/*
 * Supplies the details activity's presenter through Dagger. The constructor and create only store
 * a Provider, and no presenter is obtained until injectMembers runs. injectMembers then takes an
 * instance from that provider and passes it to the base activity's injector helper, which sets it
 * as the activity's presenter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.SinglePracticalDetailsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SinglePracticalDetailsActivity_MembersInjector implements MembersInjector<SinglePracticalDetailsActivity> {
  private final Provider<SinglePracticalDetailsPresenter> mPresenterProvider;

  public SinglePracticalDetailsActivity_MembersInjector(
      Provider<SinglePracticalDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SinglePracticalDetailsActivity> create(
      Provider<SinglePracticalDetailsPresenter> mPresenterProvider) {
    return new SinglePracticalDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SinglePracticalDetailsActivity instance) {
    // A fresh provider call is made for each injection, so the instance each activity receives
    // depends on the provider's scoping.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
