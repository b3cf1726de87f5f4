/*
 * Builds PracticalVideoModel objects for Dagger. get() calls the constructor with a repository
 * manager from its provider, then fills mGson and mApplication through the static setters of
 * PracticalVideoModel_MembersInjector. As a result, the constructor's RetrofitUrlManager
 * registration happens before either field is set. create() stores the three providers.
 * newInstance() builds a model without any field injection.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PracticalVideoModel_Factory implements Factory<PracticalVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PracticalVideoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PracticalVideoModel get() {
    // A new model is built on every get(). Each provider is asked once per call, and no result is
    // cached in this class.
    PracticalVideoModel instance = new PracticalVideoModel(repositoryManagerProvider.get());
    PracticalVideoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PracticalVideoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PracticalVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PracticalVideoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Both injectable fields of the returned model stay null until they are set separately.
   */
  public static PracticalVideoModel newInstance(IRepositoryManager repositoryManager) {
    return new PracticalVideoModel(repositoryManager);
  }
}
