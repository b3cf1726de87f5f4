package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.WithDrawRecordsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the presenter to a WithDrawRecordsActivity through the BaseActivity presenter
 * injection.
 */
public final class WithDrawRecordsActivity_MembersInjector implements MembersInjector<WithDrawRecordsActivity> {
  private final Provider<WithDrawRecordsPresenter> mPresenterProvider;

  public WithDrawRecordsActivity_MembersInjector(
      Provider<WithDrawRecordsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithDrawRecordsActivity> create(
      Provider<WithDrawRecordsPresenter> mPresenterProvider) {
    return new WithDrawRecordsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithDrawRecordsActivity instance) {
    // Each call asks the provider again, so the provider's scope decides whether the presenter is
    // shared or new.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
