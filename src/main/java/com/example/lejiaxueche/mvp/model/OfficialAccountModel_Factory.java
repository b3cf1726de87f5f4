/*
 * Produces OfficialAccountModel instances for Dagger. get() runs the constructor with the
 * repository manager, then uses OfficialAccountModel_MembersInjector to set mGson and then
 * mApplication. Each call creates a new object and reads all three providers again. create()
 * builds the factory from providers, and newInstance() gives a bare model with no fields injected.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfficialAccountModel_Factory implements Factory<OfficialAccountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OfficialAccountModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OfficialAccountModel get() {
    // Field injection follows construction, so both fields stay null while the constructor runs.
    OfficialAccountModel instance = new OfficialAccountModel(repositoryManagerProvider.get());
    OfficialAccountModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OfficialAccountModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OfficialAccountModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OfficialAccountModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * A model from this method has neither Gson nor Application until a caller injects them.
   */
  public static OfficialAccountModel newInstance(IRepositoryManager repositoryManager) {
    return new OfficialAccountModel(repositoryManager);
  }
}
