/*
 * Sets the two injected fields of an existing WithDrawRecordsModel. injectMembers pulls a value
 * from each provider on every call and hands it to the matching static setter. The factory calls
 * those same setters, so both paths write the fields the same way. Assigning the fields directly
 * compiles only because they are package-private and this class is in the model's package.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithDrawRecordsModel_MembersInjector
    implements MembersInjector<WithDrawRecordsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WithDrawRecordsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WithDrawRecordsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WithDrawRecordsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WithDrawRecordsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WithDrawRecordsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WithDrawRecordsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
