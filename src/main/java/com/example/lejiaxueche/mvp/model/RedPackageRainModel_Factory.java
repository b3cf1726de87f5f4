/*
 * Builds RedPackageRainModel instances for Dagger. get() runs the constructor with the repository
 * manager, then sets Gson and Application through the members injector's static setters. create()
 * wraps the three providers. newInstance() calls only the constructor, so an instance made that
 * way has both fields null until something injects them.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedPackageRainModel_Factory implements Factory<RedPackageRainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RedPackageRainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RedPackageRainModel get() {
    // Construction comes first and field injection second, so the constructor cannot see Gson or
    // Application. The instance returned below has all three dependencies set.
    RedPackageRainModel instance = new RedPackageRainModel(repositoryManagerProvider.get());
    RedPackageRainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RedPackageRainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RedPackageRainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RedPackageRainModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RedPackageRainModel newInstance(IRepositoryManager repositoryManager) {
    return new RedPackageRainModel(repositoryManager);
  }
}
