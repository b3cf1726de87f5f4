/*
 * Writes the two injected fields of an existing BookAgainModel. injectMembers pulls one value from
 * each provider and passes it to the static setters, which the factory also calls directly. The
 * setters assign package-private fields, so this class must live in the model's package.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookAgainModel_MembersInjector implements MembersInjector<BookAgainModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BookAgainModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BookAgainModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BookAgainModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set before Application. Neither setter checks for null, so a null from a provider is
   * stored as is.
   */
  @Override
  public void injectMembers(BookAgainModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static, so the factory can inject without building an injector object. The call overwrites
   * whatever the field held.
   */
  public static void injectMGson(BookAgainModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BookAgainModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
