/*
 * Dagger members injector for the video player screen: on injectMembers it takes one presenter
 * from the provider and gives it to BaseActivity's injector, which sets mPresenter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.ClassVideoPlayPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassVideoPlayActivity_MembersInjector implements MembersInjector<ClassVideoPlayActivity> {
  private final Provider<ClassVideoPlayPresenter> mPresenterProvider;

  public ClassVideoPlayActivity_MembersInjector(Provider<ClassVideoPlayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassVideoPlayActivity> create(
      Provider<ClassVideoPlayPresenter> mPresenterProvider) {
    return new ClassVideoPlayActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(ClassVideoPlayActivity instance) {
    // get() is called on every injection, so reuse of the presenter depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
