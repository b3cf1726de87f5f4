/*
 * Produces ClassHoursModel objects in two steps: constructor injection of the repository manager,
 * then field injection of Gson and Application via ClassHoursModel_MembersInjector. create wraps
 * the three providers, and newInstance exposes the bare constructor call.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassHoursModel_Factory implements Factory<ClassHoursModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClassHoursModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ClassHoursModel get() {
    // A new model per get(). Constructing it re-registers its URL domains, and the field setters
    // must follow because they need the instance.
    ClassHoursModel instance = new ClassHoursModel(repositoryManagerProvider.get());
    ClassHoursModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ClassHoursModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ClassHoursModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ClassHoursModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose mGson and mApplication stay null, since no field injection happens.
   */
  public static ClassHoursModel newInstance(IRepositoryManager repositoryManager) {
    return new ClassHoursModel(repositoryManager);
  }
}
