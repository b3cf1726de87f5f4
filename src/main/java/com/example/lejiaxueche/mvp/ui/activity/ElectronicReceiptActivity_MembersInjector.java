/*
 * Supplies ElectronicReceiptActivity's presenter for Dagger: injectMembers takes an instance from
 * the provider and passes it to the base activity's injector, which sets mPresenter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.ElectronicReceiptPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElectronicReceiptActivity_MembersInjector
    implements MembersInjector<ElectronicReceiptActivity> {
  /**
   * Kept so each injection gets its presenter from the same provider.
   */
  private final Provider<ElectronicReceiptPresenter> mPresenterProvider;

  public ElectronicReceiptActivity_MembersInjector(
      Provider<ElectronicReceiptPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ElectronicReceiptActivity> create(
      Provider<ElectronicReceiptPresenter> mPresenterProvider) {
    return new ElectronicReceiptActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ElectronicReceiptActivity instance) {
    // getOrderDetail calls mPresenter, so this injection has to happen before initData requests
    // any details.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
