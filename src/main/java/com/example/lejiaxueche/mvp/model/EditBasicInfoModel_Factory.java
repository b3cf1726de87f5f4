/*
 * Creates EditBasicInfoModel objects. get() calls the constructor with the repository manager,
 * then fills the Gson and Application fields through the static setters of
 * EditBasicInfoModel_MembersInjector. create() wraps the three providers, and newInstance skips
 * field injection.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditBasicInfoModel_Factory implements Factory<EditBasicInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditBasicInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EditBasicInfoModel get() {
    // Providers are read on each get(), so every call yields a fresh model; the injected fields
    // are unset while the constructor runs.
    EditBasicInfoModel instance = new EditBasicInfoModel(repositoryManagerProvider.get());
    EditBasicInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EditBasicInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EditBasicInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EditBasicInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose mGson and mApplication stay null until they are injected separately.
   */
  public static EditBasicInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new EditBasicInfoModel(repositoryManager);
  }
}
