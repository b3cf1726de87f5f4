/*
 * Same injector pattern for the pay-confirmation screen: the constructor or create stores the
 * presenter Provider, and injectMembers fetches a presenter and sets it as the activity's
 * mPresenter through BaseActivity_MembersInjector.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.PracticalPaySurePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticalPaySureActivity_MembersInjector implements MembersInjector<PracticalPaySureActivity> {
  private final Provider<PracticalPaySurePresenter> mPresenterProvider;

  public PracticalPaySureActivity_MembersInjector(
      Provider<PracticalPaySurePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PracticalPaySureActivity> create(
      Provider<PracticalPaySurePresenter> mPresenterProvider) {
    return new PracticalPaySureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PracticalPaySureActivity instance) {
    // The provider is asked once per injected activity, so each activity may get a fresh or a
    // shared presenter, as its scope decides.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
