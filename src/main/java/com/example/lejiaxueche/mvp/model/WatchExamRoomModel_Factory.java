/*
 * Dagger factory for WatchExamRoomModel. get() runs the constructor with the repository manager,
 * then field-injects Gson and Application through WatchExamRoomModel_MembersInjector. Only
 * providers are stored, never a model, so every get call returns a new instance. Any scoping must
 * come from the component that wraps this factory.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchExamRoomModel_Factory implements Factory<WatchExamRoomModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WatchExamRoomModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WatchExamRoomModel get() {
    // Construction comes before field injection, so mGson and mApplication are null inside the
    // model's constructor.
    WatchExamRoomModel instance =
        newInstance(repositoryManagerProvider.get());
    WatchExamRoomModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WatchExamRoomModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WatchExamRoomModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WatchExamRoomModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely. A model built this way keeps null Gson and Application unless
   * the caller injects them.
   */
  public static WatchExamRoomModel newInstance(IRepositoryManager repositoryManager) {
    return new WatchExamRoomModel(repositoryManager);
  }
}
