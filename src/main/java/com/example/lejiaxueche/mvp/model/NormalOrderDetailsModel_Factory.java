/*
 * Constructs NormalOrderDetailsModel objects for Dagger. get() passes a repository manager from
 * its provider to the constructor, then assigns mGson and mApplication through
 * NormalOrderDetailsModel_MembersInjector. Each call produces a separate model. create() packages
 * the three providers, and newInstance() skips field injection completely.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NormalOrderDetailsModel_Factory implements Factory<NormalOrderDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NormalOrderDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NormalOrderDetailsModel get() {
    // The constructor already registers RetrofitUrlManager domains, before either injected field
    // is present.
    NormalOrderDetailsModel instance =
        new NormalOrderDetailsModel(repositoryManagerProvider.get());
    // Gson is written before Application, which matches the order used by the injector's own
    // injectMembers().
    NormalOrderDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NormalOrderDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NormalOrderDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NormalOrderDetailsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This path leaves mGson and mApplication null until a caller injects them.
   */
  public static NormalOrderDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new NormalOrderDetailsModel(repositoryManager);
  }
}
