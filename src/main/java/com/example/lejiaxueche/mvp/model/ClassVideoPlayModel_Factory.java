/*
 * Creates ClassVideoPlayModel instances for Dagger. get() calls the constructor with the
 * repository manager, which also registers the model's base URLs, and then sets the Gson and
 * Application fields through the members injector's static methods. The providers are kept from
 * construction and asked again on each get(), so every call builds a separate model.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassVideoPlayModel_Factory implements Factory<ClassVideoPlayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClassVideoPlayModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ClassVideoPlayModel get() {
    ClassVideoPlayModel instance = new ClassVideoPlayModel(repositoryManagerProvider.get());
    ClassVideoPlayModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ClassVideoPlayModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ClassVideoPlayModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ClassVideoPlayModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the caller must set the Gson and Application fields before any code
   * relies on them.
   */
  public static ClassVideoPlayModel newInstance(IRepositoryManager repositoryManager) {
    return new ClassVideoPlayModel(repositoryManager);
  }
}
