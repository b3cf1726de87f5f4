/*
 * Builds RedPackageDetailModel instances for Dagger. get() calls the constructor with the
 * repository manager, then fills the Gson and Application fields through the members injector, so
 * both fields are still null while the constructor runs. create() wraps the three providers.
 * newInstance() calls only the constructor and leaves both fields unset.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedPackageDetailModel_Factory implements Factory<RedPackageDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RedPackageDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RedPackageDetailModel get() {
    // Each get() asks every provider afresh; whether the same objects come back depends on how
    // those providers are bound, not on this class.
    RedPackageDetailModel instance = new RedPackageDetailModel(repositoryManagerProvider.get());
    RedPackageDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RedPackageDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RedPackageDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RedPackageDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RedPackageDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new RedPackageDetailModel(repositoryManager);
  }
}
