/*
 * Dagger factory that produces a new, fully injected SinglePracticalDetailsModel on every get
 * call. It keeps Providers for the repository manager, Gson and Application. It builds the model
 * through its constructor and then sets the two fields with
 * SinglePracticalDetailsModel_MembersInjector's static methods, which mirrors the order Dagger
 * uses for constructor-plus-field injection.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A provider-like factory for {@link SinglePracticalDetailsModel} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SinglePracticalDetailsModel_Factory implements Factory<SinglePracticalDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SinglePracticalDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Field injection comes after construction, so anything the constructor does cannot see Gson or
  // Application. Each call to get asks every Provider again.
  @Override
  public SinglePracticalDetailsModel get() {
    SinglePracticalDetailsModel instance = new SinglePracticalDetailsModel(repositoryManagerProvider.get());
    SinglePracticalDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SinglePracticalDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Only stores the three Providers, and nothing is resolved until get is called.
  public static SinglePracticalDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SinglePracticalDetailsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Skips field injection, so an instance from here has null mGson and mApplication.
  public static SinglePracticalDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new SinglePracticalDetailsModel(repositoryManager);
  }
}
