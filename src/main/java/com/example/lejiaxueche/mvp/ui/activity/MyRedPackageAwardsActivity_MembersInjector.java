/*
 * Dagger members injector for MyRedPackageAwardsActivity. The provider passed to create or the
 * constructor is kept in a final field, and each injectMembers call takes one
 * MyRedPackageAwardsPresenter from it and passes it to the BaseActivity injector, which sets the
 * activity's mPresenter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.MyRedPackageAwardsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRedPackageAwardsActivity_MembersInjector implements MembersInjector<MyRedPackageAwardsActivity> {
  private final Provider<MyRedPackageAwardsPresenter> mPresenterProvider;

  public MyRedPackageAwardsActivity_MembersInjector(
      Provider<MyRedPackageAwardsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyRedPackageAwardsActivity> create(
      Provider<MyRedPackageAwardsPresenter> mPresenterProvider) {
    return new MyRedPackageAwardsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyRedPackageAwardsActivity instance) {
    // The presenter is fetched at injection time, so it is set before the activity uses mPresenter
    // in initData.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
