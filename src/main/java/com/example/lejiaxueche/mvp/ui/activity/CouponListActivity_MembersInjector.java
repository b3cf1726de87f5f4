/*
 * Injects the presenter into a CouponListActivity. The provider is stored once at construction,
 * and each injectMembers call fetches a presenter from it and hands it to BaseActivity's presenter
 * setter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.CouponListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponListActivity_MembersInjector
    implements MembersInjector<CouponListActivity> {
  private final Provider<CouponListPresenter> mPresenterProvider;

  public CouponListActivity_MembersInjector(Provider<CouponListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CouponListActivity> create(
      Provider<CouponListPresenter> mPresenterProvider) {
    return new CouponListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CouponListActivity instance) {
    // Whether each get() returns a new presenter depends on the provider's binding scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
