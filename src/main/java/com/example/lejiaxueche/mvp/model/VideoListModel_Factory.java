/*
 * Dagger factory that builds VideoListModel in two steps. First comes constructor injection with
 * the repository manager, then field injection of Gson and Application through
 * VideoListModel_MembersInjector. It holds only providers, never a model, so each get call yields
 * a fresh instance. Any activity scoping has to be applied by whatever wraps this factory.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoListModel_Factory implements Factory<VideoListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VideoListModel get() {
    // Fields are filled only after construction, so the model's constructor must not read mGson or
    // mApplication.
    VideoListModel instance =
        newInstance(repositoryManagerProvider.get());
    VideoListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VideoListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VideoListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VideoListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection. Callers using it directly get null mGson and
   * mApplication until they inject those fields themselves.
   */
  public static VideoListModel newInstance(IRepositoryManager repositoryManager) {
    return new VideoListModel(repositoryManager);
  }
}
