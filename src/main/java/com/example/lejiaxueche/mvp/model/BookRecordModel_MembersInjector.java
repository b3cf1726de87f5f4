/*
 * Sets the two injected fields on an existing BookRecordModel. injectMembers takes one value from
 * each provider and passes it to the static setters, which the factory also calls directly. Those
 * setters assign package-private fields, so this class has to share the model's package.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookRecordModel_MembersInjector implements MembersInjector<BookRecordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BookRecordModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BookRecordModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BookRecordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Injects Gson first, then Application. No null check is made, so a provider returning null
   * leaves that field null.
   */
  @Override
  public void injectMembers(BookRecordModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static, so the factory can call it without an injector instance. It replaces any earlier value
   * in the field.
   */
  public static void injectMGson(BookRecordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BookRecordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
