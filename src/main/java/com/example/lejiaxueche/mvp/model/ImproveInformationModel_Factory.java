/*
 * Builds ImproveInformationModel instances for dependency injection. get() calls the constructor
 * with the repository manager from its provider, then fills the Gson and Application fields
 * through ImproveInformationModel_MembersInjector. Every get() call asks the three providers again
 * and returns a new object.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImproveInformationModel_Factory implements Factory<ImproveInformationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ImproveInformationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ImproveInformationModel get() {
    // Construction must come first because the fields belong to the instance; during the
    // constructor both fields are still null, which is harmless since the constructor does not
    // read them.
    ImproveInformationModel instance = new ImproveInformationModel(repositoryManagerProvider.get());
    ImproveInformationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ImproveInformationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ImproveInformationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ImproveInformationModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so an object made here has null mGson and mApplication until its
   * members are injected separately.
   */
  public static ImproveInformationModel newInstance(IRepositoryManager repositoryManager) {
    return new ImproveInformationModel(repositoryManager);
  }
}
