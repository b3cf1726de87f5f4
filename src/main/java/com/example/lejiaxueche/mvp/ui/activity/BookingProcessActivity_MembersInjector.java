/*
 * Hands BookingProcessActivity its presenter. The Provider given to the constructor or to the
 * static create factory is kept, and each injectMembers call takes a value from it and stores it
 * through the base activity's presenter injector. The presenter is therefore set only after
 * injection runs.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.BookingProcessPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingProcessActivity_MembersInjector implements MembersInjector<BookingProcessActivity> {
  private final Provider<BookingProcessPresenter> mPresenterProvider;

  public BookingProcessActivity_MembersInjector(Provider<BookingProcessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BookingProcessActivity> create(
      Provider<BookingProcessPresenter> mPresenterProvider) {
    return new BookingProcessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BookingProcessActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
