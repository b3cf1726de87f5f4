/*
 * Creates MyPostModel instances for Dagger and holds providers for the repository manager, Gson
 * and Application. Each call to get() constructs a new model and then injects the two fields, in
 * that order. create() only stores the providers, and newInstance() constructs without any field
 * injection.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPostModel_Factory implements Factory<MyPostModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyPostModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyPostModel get() {
    // The provider is asked for a manager on every instance, so the provider, not this factory,
    // decides whether models share one manager.
    MyPostModel instance = new MyPostModel(repositoryManagerProvider.get());
    MyPostModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyPostModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyPostModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyPostModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyPostModel newInstance(IRepositoryManager repositoryManager) {
    return new MyPostModel(repositoryManager);
  }
}
