/*
 * Supplies ClassHoursActivity's presenter. create wraps a provider, and injectMembers takes a
 * ClassHoursPresenter from it and passes it to BaseActivity's member injector, which stores it in
 * the activity's mPresenter field.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.ClassHoursPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassHoursActivity_MembersInjector implements MembersInjector<ClassHoursActivity> {
  private final Provider<ClassHoursPresenter> mPresenterProvider;

  public ClassHoursActivity_MembersInjector(Provider<ClassHoursPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassHoursActivity> create(
      Provider<ClassHoursPresenter> mPresenterProvider) {
    return new ClassHoursActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassHoursActivity instance) {
    // Calls get on every injection; the provider's scope decides whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
