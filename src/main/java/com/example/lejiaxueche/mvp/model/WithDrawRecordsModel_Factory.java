/*
 * Builds WithDrawRecordsModel instances for Dagger. get() runs the constructor with a repository
 * manager from its provider, then fills the two field-injected members, Gson and Application,
 * through the members injector's static setters. Fields can only be set on an object that already
 * exists, so the constructor's domain registration always runs before injection. create wraps the
 * three providers into a reusable factory.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithDrawRecordsModel_Factory implements Factory<WithDrawRecordsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WithDrawRecordsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WithDrawRecordsModel get() {
    WithDrawRecordsModel instance = new WithDrawRecordsModel(repositoryManagerProvider.get());
    WithDrawRecordsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WithDrawRecordsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WithDrawRecordsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WithDrawRecordsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * newInstance runs only the constructor, so mGson and mApplication stay null until something
   * such as WithDrawRecordsModel_MembersInjector sets them.
   */
  public static WithDrawRecordsModel newInstance(IRepositoryManager repositoryManager) {
    return new WithDrawRecordsModel(repositoryManager);
  }
}
