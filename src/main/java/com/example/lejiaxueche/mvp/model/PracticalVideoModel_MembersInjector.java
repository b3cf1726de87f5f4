/*
 * Writes mGson and mApplication into a PracticalVideoModel that already exists. injectMembers()
 * draws one value from each stored provider and passes it to the matching static setter. The
 * factory reuses those same setters right after construction. The setters assign the fields
 * directly, so the fields have to remain visible within this package.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticalVideoModel_MembersInjector implements MembersInjector<PracticalVideoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PracticalVideoModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PracticalVideoModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PracticalVideoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PracticalVideoModel instance) {
    // Each call to injectMembers() asks the providers again, so calling it twice may replace the
    // fields with different objects if the providers do not return shared ones.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PracticalVideoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PracticalVideoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
