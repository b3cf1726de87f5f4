/*
 * Fills the two injectable fields of a CertainTopicModel after it has been constructed.
 * injectMembers reads both values from the providers held here, and the static helpers assign
 * values passed in by the factory.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertainTopicModel_MembersInjector
    implements MembersInjector<CertainTopicModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertainTopicModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CertainTopicModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CertainTopicModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CertainTopicModel instance) {
    // Providers are queried on every call, so repeated injection overwrites the fields rather than
    // keeping the first values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Relies on mGson being package-private in CertainTopicModel; the assignment only compiles from
   * the same package.
   */
  public static void injectMGson(CertainTopicModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CertainTopicModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
