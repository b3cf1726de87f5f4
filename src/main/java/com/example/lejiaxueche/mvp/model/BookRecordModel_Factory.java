/*
 * Creates BookRecordModel instances for Dagger. get() builds the model through newInstance with
 * the repository manager, then injects mGson and mApplication using
 * BookRecordModel_MembersInjector's static setters, always in that order. Each get() reads fresh
 * values from the three providers, so any sharing of instances depends on how those providers
 * behave.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookRecordModel_Factory implements Factory<BookRecordModel> {
  /**
   * Feeds the constructor; the Gson and Application providers feed the fields set afterwards.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BookRecordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BookRecordModel get() {
    // The constructor, and its putDomain calls, run before any field is injected, so mGson and
    // mApplication are null inside it.
    BookRecordModel instance = newInstance(repositoryManagerProvider.get());
    BookRecordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BookRecordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static creator that does the same as the public constructor.
   */
  public static BookRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BookRecordModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model without field injection, so both injected fields remain null until set
   * separately.
   */
  public static BookRecordModel newInstance(IRepositoryManager repositoryManager) {
    return new BookRecordModel(repositoryManager);
  }
}
