/*
 * Dagger members injector that puts a presenter from the provider into SimulateActivity, using the
 * base activity's injection method.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.SimulatePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimulateActivity_MembersInjector implements MembersInjector<SimulateActivity> {
  /**
   * Held for the injector's lifetime and read once on each injectMembers call.
   */
  private final Provider<SimulatePresenter> mPresenterProvider;

  public SimulateActivity_MembersInjector(Provider<SimulatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SimulateActivity> create(
      Provider<SimulatePresenter> mPresenterProvider) {
    return new SimulateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SimulateActivity instance) {
    // get() is called at injection time, so the provider's scope decides whether activities share
    // one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
