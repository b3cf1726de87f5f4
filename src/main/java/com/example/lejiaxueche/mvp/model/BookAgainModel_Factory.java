/*
 * Builds BookAgainModel instances for Dagger. get() first constructs the model through newInstance
 * with the repository manager, then sets mGson and mApplication through
 * BookAgainModel_MembersInjector; the fields can only be written once the object exists. Each
 * get() draws values from the three providers, so whether instances are shared depends on those
 * providers.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookAgainModel_Factory implements Factory<BookAgainModel> {
  /**
   * Supplies the constructor argument; the other two providers supply the field values.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BookAgainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BookAgainModel get() {
    // The constructor runs first, so the putDomain registration happens before the fields are set.
    // Gson is then injected before Application.
    BookAgainModel instance = newInstance(repositoryManagerProvider.get());
    BookAgainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BookAgainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static BookAgainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BookAgainModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, so mGson and mApplication stay null until set, for
   * example through the injector's static methods.
   */
  public static BookAgainModel newInstance(IRepositoryManager repositoryManager) {
    return new BookAgainModel(repositoryManager);
  }
}
