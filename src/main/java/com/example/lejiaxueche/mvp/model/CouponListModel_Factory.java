/*
 * Builds CouponListModel instances in two steps. First the constructor receives the repository
 * manager. Then Gson and Application are written into the model's fields through the members
 * injector's static setters. Each get() call constructs a new object.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponListModel_Factory implements Factory<CouponListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CouponListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CouponListModel get() {
    // Construction comes first, so the fields set on the next two lines are still null while the
    // constructor runs.
    CouponListModel instance = new CouponListModel(repositoryManagerProvider.get());
    CouponListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CouponListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CouponListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CouponListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without field injection; the returned model keeps null mGson and mApplication until
   * something injects them.
   */
  public static CouponListModel newInstance(IRepositoryManager repositoryManager) {
    return new CouponListModel(repositoryManager);
  }
}
