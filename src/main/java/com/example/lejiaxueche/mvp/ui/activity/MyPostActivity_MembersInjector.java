/*
 * Dagger members injector for MyPostActivity. On each injectMembers call it takes one presenter
 * from the provider and stores it in the activity's mPresenter field through
 * BaseActivity_MembersInjector. The create method is a factory that wraps the constructor.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.MyPostPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPostActivity_MembersInjector implements MembersInjector<MyPostActivity> {
  private final Provider<MyPostPresenter> mPresenterProvider;

  public MyPostActivity_MembersInjector(Provider<MyPostPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPostActivity> create(Provider<MyPostPresenter> mPresenterProvider) {
    return new MyPostActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyPostActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
