/*
 * Builds BookingProcessModel instances for Dagger in two steps: constructor injection with the
 * repository manager, then field injection of Gson and Application through the members injector.
 * The static create method wraps the three providers, and newInstance offers the constructor step
 * alone.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingProcessModel_Factory implements Factory<BookingProcessModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BookingProcessModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BookingProcessModel get() {
    // A fresh model is built on every get(). The fields can only be set once the object exists, so
    // the constructor must run before the injector calls.
    BookingProcessModel instance = new BookingProcessModel(repositoryManagerProvider.get());
    BookingProcessModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BookingProcessModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BookingProcessModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BookingProcessModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model keeps mGson and mApplication null until a members
   * injector is applied.
   */
  public static BookingProcessModel newInstance(IRepositoryManager repositoryManager) {
    return new BookingProcessModel(repositoryManager);
  }
}
