/*
 * Supplies BookAgainActivity's presenter through dependency injection. It keeps a Provider of
 * BookAgainPresenter, and each injectMembers call takes a presenter from it and assigns it through
 * the base activity's injector.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.BookAgainPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class BookAgainActivity_MembersInjector implements MembersInjector<BookAgainActivity> {
  private final Provider<BookAgainPresenter> mPresenterProvider;

  public BookAgainActivity_MembersInjector(Provider<BookAgainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BookAgainActivity> create(
      Provider<BookAgainPresenter> mPresenterProvider) {
    return new BookAgainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BookAgainActivity instance) {
    // Calls get() once per injection; whether that yields a new or a shared presenter depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
