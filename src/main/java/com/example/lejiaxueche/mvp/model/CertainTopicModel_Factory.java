/*
 * Creates CertainTopicModel instances by passing the provided repository manager to the
 * constructor and then injecting Gson and Application through CertainTopicModel_MembersInjector.
 * create is the static way to wrap the providers, and newInstance performs only the constructor
 * step.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertainTopicModel_Factory implements Factory<CertainTopicModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertainTopicModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CertainTopicModel get() {
    // Each get() returns a new object; the injector calls must follow construction because they
    // assign fields on this instance.
    CertainTopicModel instance = new CertainTopicModel(repositoryManagerProvider.get());
    CertainTopicModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CertainTopicModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CertainTopicModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CertainTopicModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Because no members are injected, mGson and mApplication remain null on the model this returns.
   */
  public static CertainTopicModel newInstance(IRepositoryManager repositoryManager) {
    return new CertainTopicModel(repositoryManager);
  }
}
