/*
 * Dagger member injector for the order details screen: it keeps a presenter Provider, and
 * injectMembers hands one presenter to BaseActivity_MembersInjector.injectMPresenter, which sets
 * the activity's mPresenter used by all of its request methods.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.PracticalOrderDetailsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticalOrderDetailsActivity_MembersInjector implements MembersInjector<PracticalOrderDetailsActivity> {
  private final Provider<PracticalOrderDetailsPresenter> mPresenterProvider;

  public PracticalOrderDetailsActivity_MembersInjector(
      Provider<PracticalOrderDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PracticalOrderDetailsActivity> create(
      Provider<PracticalOrderDetailsPresenter> mPresenterProvider) {
    return new PracticalOrderDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PracticalOrderDetailsActivity instance) {
    // get() runs on every injection, so the provider's scope decides whether separate activities
    // share one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
