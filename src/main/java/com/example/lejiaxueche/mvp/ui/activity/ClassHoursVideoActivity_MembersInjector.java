/*
 * Dagger members injector for the course chapter screen: on injectMembers it takes one presenter
 * from the provider and passes it to BaseActivity's injector to set mPresenter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.ClassHoursVideoPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassHoursVideoActivity_MembersInjector implements MembersInjector<ClassHoursVideoActivity> {
  private final Provider<ClassHoursVideoPresenter> mPresenterProvider;

  public ClassHoursVideoActivity_MembersInjector(Provider<ClassHoursVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassHoursVideoActivity> create(
      Provider<ClassHoursVideoPresenter> mPresenterProvider) {
    return new ClassHoursVideoActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(ClassHoursVideoActivity instance) {
    // Each call draws a new get() from the provider, so the provider's scope decides whether
    // instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
