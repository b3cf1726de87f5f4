/*
 * Creates PracticalOrderDetailsModel instances for Dagger. get() constructs the model with a
 * repository manager from its provider, then assigns Gson and Application through
 * PracticalOrderDetailsModel_MembersInjector. A fresh model is built on each get(), reading every
 * provider again. The static create and newInstance helpers let callers obtain the factory, or a
 * bare model, without the instance constructor.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PracticalOrderDetailsModel_Factory
    implements Factory<PracticalOrderDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PracticalOrderDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PracticalOrderDetailsModel get() {
    // Construction comes before injection, so the constructor can use only the repository manager,
    // because the Gson and Application fields are still null at that point.
    PracticalOrderDetailsModel instance =
        new PracticalOrderDetailsModel(repositoryManagerProvider.get());
    PracticalOrderDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PracticalOrderDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PracticalOrderDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PracticalOrderDetailsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model returned here has no field injection, so mGson and mApplication remain null.
   */
  public static PracticalOrderDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new PracticalOrderDetailsModel(repositoryManager);
  }
}
