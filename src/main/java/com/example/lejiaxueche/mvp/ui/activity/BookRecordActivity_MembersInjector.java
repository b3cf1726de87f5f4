/*
 * Supplies BookRecordActivity's presenter. It keeps the Provider it is given, and each
 * injectMembers call takes a value from that Provider and stores it through the base activity's
 * presenter injector. create is a static factory that does the same as calling the constructor.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.BookRecordPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookRecordActivity_MembersInjector implements MembersInjector<BookRecordActivity> {
  private final Provider<BookRecordPresenter> mPresenterProvider;

  public BookRecordActivity_MembersInjector(Provider<BookRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BookRecordActivity> create(
      Provider<BookRecordPresenter> mPresenterProvider) {
    return new BookRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BookRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
