/*
 * Builds PreSimulateModel objects for Dagger. get() constructs the model with a repository manager
 * from its provider, then sets mGson and mApplication through PreSimulateModel_MembersInjector's
 * static setters. Field injection always follows construction, so the constructor cannot rely on
 * those fields. create() keeps the three providers. newInstance() returns a model whose injected
 * fields are left null.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreSimulateModel_Factory implements Factory<PreSimulateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PreSimulateModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PreSimulateModel get() {
    // A separate model is made on each get(). Each provider is asked once per call, and this class
    // keeps no cached model.
    PreSimulateModel instance = new PreSimulateModel(repositoryManagerProvider.get());
    PreSimulateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PreSimulateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PreSimulateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PreSimulateModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so both injectable fields remain null.
   */
  public static PreSimulateModel newInstance(IRepositoryManager repositoryManager) {
    return new PreSimulateModel(repositoryManager);
  }
}
