/*
 * Injects the presenter into BriefPaySureActivity. It holds a presenter provider and, on each
 * injectMembers call, gets one presenter from it and passes it to the base activity's injector,
 * which sets mPresenter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.BriefPaySurePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BriefPaySureActivity_MembersInjector implements
    MembersInjector<BriefPaySureActivity> {
  private final Provider<BriefPaySurePresenter> mPresenterProvider;

  public BriefPaySureActivity_MembersInjector(Provider<BriefPaySurePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<BriefPaySureActivity> create(
      Provider<BriefPaySurePresenter> mPresenterProvider) {
    return new BriefPaySureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BriefPaySureActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
