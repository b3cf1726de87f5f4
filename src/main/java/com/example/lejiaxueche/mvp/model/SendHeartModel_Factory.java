/*
 * Builds a SendHeartModel in two steps. It first calls the constructor with the repository
 * manager, then sets the Gson and Application fields through SendHeartModel_MembersInjector. Each
 * provider is asked for a fresh value on every get call.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendHeartModel_Factory implements Factory<SendHeartModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SendHeartModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SendHeartModel get() {
    // The constructor runs before field injection, so code inside the constructor sees mGson and
    // mApplication as null.
    SendHeartModel instance = newInstance(repositoryManagerProvider.get());
    SendHeartModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SendHeartModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * A static shortcut that wraps the three providers in a new factory without resolving any of
   * them yet.
   */
  public static SendHeartModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SendHeartModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection; a model made only through this method has null mGson and mApplication.
   */
  public static SendHeartModel newInstance(IRepositoryManager repositoryManager) {
    return new SendHeartModel(repositoryManager);
  }
}
