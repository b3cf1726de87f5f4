/*
 * Builds MyPostDetailModel for Dagger. get() takes a repository manager from its provider and
 * passes it to the constructor, then sets mGson and mApplication through the members injector, so
 * each call yields a new, fully populated instance. The static create() only wraps the three
 * providers, while newInstance() calls the constructor alone and leaves both injected fields null.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPostDetailModel_Factory implements Factory<MyPostDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyPostDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyPostDetailModel get() {
    // The constructor runs first, so the RetrofitUrlManager registration happens before either
    // field is set.
    MyPostDetailModel instance = new MyPostDetailModel(repositoryManagerProvider.get());
    MyPostDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyPostDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyPostDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyPostDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This skips field injection, so a caller using it gets a model whose mGson and mApplication
   * stay null.
   */
  public static MyPostDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new MyPostDetailModel(repositoryManager);
  }
}
