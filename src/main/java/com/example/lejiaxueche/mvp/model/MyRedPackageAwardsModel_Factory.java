/*
 * Supplies MyRedPackageAwardsModel instances to Dagger. get() constructs the model with the
 * current repository manager, then writes mGson and mApplication through
 * MyRedPackageAwardsModel_MembersInjector in that order. It builds a new model on each call.
 * create() only stores the three providers for later get() calls.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRedPackageAwardsModel_Factory implements Factory<MyRedPackageAwardsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyRedPackageAwardsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyRedPackageAwardsModel get() {
    // The model's constructor registers RetrofitUrlManager domains, so each get() repeats those
    // registrations.
    MyRedPackageAwardsModel instance = new MyRedPackageAwardsModel(repositoryManagerProvider.get());
    MyRedPackageAwardsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyRedPackageAwardsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyRedPackageAwardsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyRedPackageAwardsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * newInstance only runs the constructor, so a caller that uses it must set mGson and
   * mApplication itself, for example through the members injector.
   */
  public static MyRedPackageAwardsModel newInstance(IRepositoryManager repositoryManager) {
    return new MyRedPackageAwardsModel(repositoryManager);
  }
}
