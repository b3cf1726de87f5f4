/*
 * Builds PracticalDetailsModel instances for Dagger in two phases. get() calls the constructor
 * with a repository manager from its provider, then sets Gson and Application through
 * PracticalDetailsModel_MembersInjector's static setters. Each get() reads all three providers and
 * returns a new model. Limiting it to one instance per activity is left to whatever wraps this
 * factory.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PracticalDetailsModel_Factory implements Factory<PracticalDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PracticalDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PracticalDetailsModel get() {
    // The constructor runs before field injection, so inside the constructor mGson and
    // mApplication are still null and only the repository manager is available.
    PracticalDetailsModel instance = new PracticalDetailsModel(repositoryManagerProvider.get());
    PracticalDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PracticalDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PracticalDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PracticalDetailsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This skips field injection, so the returned model has null mGson and mApplication unless the
   * caller injects them.
   */
  public static PracticalDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new PracticalDetailsModel(repositoryManager);
  }
}
