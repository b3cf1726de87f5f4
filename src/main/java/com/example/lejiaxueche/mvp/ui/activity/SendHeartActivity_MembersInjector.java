/*
 * Dagger members injector for SendHeartActivity. It holds a presenter provider, and injectMembers
 * takes one presenter from that provider and stores it in the activity's mPresenter through
 * BaseActivity's injector; create is the factory the component uses.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.SendHeartPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendHeartActivity_MembersInjector implements MembersInjector<SendHeartActivity> {
  private final Provider<SendHeartPresenter> mPresenterProvider;

  public SendHeartActivity_MembersInjector(Provider<SendHeartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SendHeartActivity> create(
      Provider<SendHeartPresenter> mPresenterProvider) {
    return new SendHeartActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SendHeartActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
