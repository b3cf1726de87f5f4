/*
 * Dagger factory that builds a fully injected SimulateModel each time get is called. It holds one
 * Provider per dependency and first runs the constructor with the repository manager. It then
 * pushes Gson and Application into the fields through SimulateModel_MembersInjector's static
 * setters.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A provider-like factory for {@link SimulateModel} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SimulateModel_Factory implements Factory<SimulateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SimulateModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // The order matters: constructor injection happens first, so the fields stay null until the two
  // inject calls that follow. Every call builds a new instance, and any scoping must be applied
  // around this factory.
  @Override
  public SimulateModel get() {
    SimulateModel instance = new SimulateModel(repositoryManagerProvider.get());
    SimulateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SimulateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SimulateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SimulateModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Builds the model with only its constructor argument, so mGson and mApplication remain null
  // unless they are injected separately.
  public static SimulateModel newInstance(IRepositoryManager repositoryManager) {
    return new SimulateModel(repositoryManager);
  }
}
