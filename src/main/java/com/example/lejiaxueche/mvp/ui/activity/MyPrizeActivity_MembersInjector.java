/*
 * Dagger members injector for MyPrizeActivity. It holds a MyPrizePresenter provider, and
 * injectMembers fetches a presenter from it and passes it to the BaseActivity injector, which
 * assigns the activity's mPresenter field.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.MyPrizePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPrizeActivity_MembersInjector implements MembersInjector<MyPrizeActivity> {
  private final Provider<MyPrizePresenter> mPresenterProvider;

  public MyPrizeActivity_MembersInjector(Provider<MyPrizePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPrizeActivity> create(
      Provider<MyPrizePresenter> mPresenterProvider) {
    return new MyPrizeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyPrizeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
