/*
 * Performs field injection of Gson and Application into an already constructed
 * BookingProcessModel. It works either from its stored providers via injectMembers or directly
 * through the static helpers the factory calls.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingProcessModel_MembersInjector
    implements MembersInjector<BookingProcessModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BookingProcessModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BookingProcessModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BookingProcessModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BookingProcessModel instance) {
    // Each call asks the providers again, so injecting the same model twice replaces both fields
    // with whatever the providers return at that moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this helper lives in the model's
   * package.
   */
  public static void injectMGson(BookingProcessModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BookingProcessModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
