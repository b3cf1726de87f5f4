/*
 * Creates MyPrizeModel objects for Dagger. get() builds the model with a repository manager from
 * its provider, then sets the Gson and Application fields through MyPrizeModel_MembersInjector.
 * Every call asks all three providers again and constructs a new model, so any sharing depends
 * only on the providers. create() wraps the providers, while newInstance() only runs the
 * constructor and leaves both fields unset.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPrizeModel_Factory implements Factory<MyPrizeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyPrizeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyPrizeModel get() {
    // The fields are filled only after the constructor returns, so the constructor body cannot
    // rely on them.
    MyPrizeModel instance = new MyPrizeModel(repositoryManagerProvider.get());
    MyPrizeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyPrizeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyPrizeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyPrizeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyPrizeModel newInstance(IRepositoryManager repositoryManager) {
    return new MyPrizeModel(repositoryManager);
  }
}
