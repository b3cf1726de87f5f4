/*
 * Supplies CoachDetailModel instances for Dagger. get() constructs the model with the repository
 * manager from its provider and then injects Gson and Application through the members injector's
 * static setters. Each get() asks every provider again and builds a new model, so sharing between
 * instances is decided by the providers themselves.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoachDetailModel_Factory implements Factory<CoachDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CoachDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CoachDetailModel get() {
    CoachDetailModel instance = new CoachDetailModel(repositoryManagerProvider.get());
    CoachDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CoachDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CoachDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CoachDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so Gson and Application stay unassigned until the caller injects
   * them.
   */
  public static CoachDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new CoachDetailModel(repositoryManager);
  }
}
