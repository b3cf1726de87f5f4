/*
 * Dagger members injector that sets SimulateModel's two @Inject fields. injectMembers pulls a
 * fresh value from each Provider and delegates to the static setters, which SimulateModel_Factory
 * also calls directly after construction.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SimulateModel_MembersInjector implements MembersInjector<SimulateModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SimulateModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SimulateModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SimulateModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Gson is set before Application, and each call asks its Provider again rather than caching the
  // value.
  @Override
  public void injectMembers(SimulateModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Writes the package-private field directly, which is why this class shares SimulateModel's
  // package.
  public static void injectMGson(SimulateModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SimulateModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
