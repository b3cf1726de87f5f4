/*
 * Sets the injectable fields of a PreSimulateModel that already exists. injectMembers() takes one
 * value from each stored provider and routes it through the matching static setter. The factory
 * calls those setters itself after construction. Direct field assignment means the fields must
 * stay accessible from this package.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreSimulateModel_MembersInjector implements MembersInjector<PreSimulateModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PreSimulateModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PreSimulateModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PreSimulateModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PreSimulateModel instance) {
    // Each call fetches new values from the providers. Calling it on a model after onDestroy()
    // would set the fields again.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PreSimulateModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PreSimulateModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
