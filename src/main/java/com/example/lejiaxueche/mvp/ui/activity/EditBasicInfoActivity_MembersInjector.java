/*
 * Supplies EditBasicInfoActivity's presenter for Dagger: injectMembers takes a presenter from the
 * provider and passes it to the base activity's injector, which sets mPresenter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.EditBasicInfoPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditBasicInfoActivity_MembersInjector implements MembersInjector<EditBasicInfoActivity> {
  /**
   * Source of presenter instances, kept for every later injectMembers call.
   */
  private final Provider<EditBasicInfoPresenter> mPresenterProvider;

  public EditBasicInfoActivity_MembersInjector(Provider<EditBasicInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditBasicInfoActivity> create(
      Provider<EditBasicInfoPresenter> mPresenterProvider) {
    return new EditBasicInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditBasicInfoActivity instance) {
    // The activity's request methods call mPresenter, so injection has to happen before them.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
