/*
 * Builds ClassHoursVideoModel instances for Dagger in two steps. get() first constructs the model
 * with the repository manager from its provider, then passes the Gson and Application values to
 * the members injector's static setters. The three providers are stored at construction and
 * queried again on every get(), so each call returns a new model. Whether the Gson and Application
 * objects are shared between models depends on those providers.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassHoursVideoModel_Factory implements Factory<ClassHoursVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClassHoursVideoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ClassHoursVideoModel get() {
    ClassHoursVideoModel instance = new ClassHoursVideoModel(repositoryManagerProvider.get());
    ClassHoursVideoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ClassHoursVideoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ClassHoursVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ClassHoursVideoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor, so the Gson and Application fields are left for the caller to
   * inject.
   */
  public static ClassHoursVideoModel newInstance(IRepositoryManager repositoryManager) {
    return new ClassHoursVideoModel(repositoryManager);
  }
}
