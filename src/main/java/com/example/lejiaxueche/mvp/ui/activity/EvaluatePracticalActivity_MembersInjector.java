/*
 * Dagger members injector for EvaluatePracticalActivity: it holds a presenter provider and, on
 * injectMembers, takes one presenter from it and hands it to the base activity's presenter
 * injection.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.EvaluatePracticalPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluatePracticalActivity_MembersInjector
    implements MembersInjector<EvaluatePracticalActivity> {
  private final Provider<EvaluatePracticalPresenter> mPresenterProvider;

  public EvaluatePracticalActivity_MembersInjector(
      Provider<EvaluatePracticalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluatePracticalActivity> create(
      Provider<EvaluatePracticalPresenter> mPresenterProvider) {
    return new EvaluatePracticalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluatePracticalActivity instance) {
    // Calls get() on the provider once for each injected instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
