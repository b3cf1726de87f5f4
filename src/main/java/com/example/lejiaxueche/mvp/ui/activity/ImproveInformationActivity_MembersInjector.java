/*
 * Dagger members injector for the activity. It holds a presenter provider and, in injectMembers,
 * takes a presenter from it and passes it to the base activity's injector, which sets the
 * activity's presenter field. Calling the component's inject(this) in setupActivityComponent runs
 * it.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.ImproveInformationPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImproveInformationActivity_MembersInjector implements MembersInjector<ImproveInformationActivity> {
  private final Provider<ImproveInformationPresenter> mPresenterProvider;

  public ImproveInformationActivity_MembersInjector(
      Provider<ImproveInformationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImproveInformationActivity> create(
      Provider<ImproveInformationPresenter> mPresenterProvider) {
    return new ImproveInformationActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ImproveInformationActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
