/*
 * Dagger members injector for MyPostDetailActivity. It keeps a provider for MyPostDetailPresenter
 * and, each time injectMembers runs, takes one presenter from that provider and passes it to the
 * BaseActivity injector, which sets the activity's mPresenter field.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.MyPostDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPostDetailActivity_MembersInjector implements MembersInjector<MyPostDetailActivity> {
  private final Provider<MyPostDetailPresenter> mPresenterProvider;

  public MyPostDetailActivity_MembersInjector(Provider<MyPostDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPostDetailActivity> create(
      Provider<MyPostDetailPresenter> mPresenterProvider) {
    return new MyPostDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyPostDetailActivity instance) {
    // get() is called again on every injectMembers call, so whether activities share a presenter
    // depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
