/*
 * Supplies the activity's presenter during injection: the constructor or create stores a presenter
 * provider, and each injectMembers call takes a presenter from that provider and passes it to the
 * base activity's injector, which sets mPresenter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.PracticalVideoPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticalVideoActivity_MembersInjector implements MembersInjector<PracticalVideoActivity> {
  private final Provider<PracticalVideoPresenter> mPresenterProvider;

  public PracticalVideoActivity_MembersInjector(Provider<PracticalVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PracticalVideoActivity> create(
      Provider<PracticalVideoPresenter> mPresenterProvider) {
    return new PracticalVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PracticalVideoActivity instance) {
    // The presenter is obtained from the provider at injection time, not when this injector is
    // built.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
