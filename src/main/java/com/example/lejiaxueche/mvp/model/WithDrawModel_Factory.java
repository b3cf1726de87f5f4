/*
 * Dagger factory for WithDrawModel. get() constructs the model with the repository manager and
 * then field-injects Gson and Application via WithDrawModel_MembersInjector. It keeps only
 * providers, so each get call creates a separate model. Activity scoping is left to whatever wraps
 * the factory.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithDrawModel_Factory implements Factory<WithDrawModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WithDrawModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WithDrawModel get() {
    // The constructor receives only the repository manager; the two injected fields are set on the
    // following lines, after it returns.
    WithDrawModel instance = newInstance(repositoryManagerProvider.get());
    WithDrawModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WithDrawModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WithDrawModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WithDrawModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Produces a model with no field injection. Direct callers must set mGson and mApplication
   * themselves, or those fields stay null.
   */
  public static WithDrawModel newInstance(IRepositoryManager repositoryManager) {
    return new WithDrawModel(repositoryManager);
  }
}
