/*
 * Dagger members injector for SinglePracticalDetailsModel's two @Inject fields. injectMembers
 * resolves both Providers and hands the values to static setters. The factory calls those setters
 * directly after construction, so both injection paths write the fields the same way.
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
public final class SinglePracticalDetailsModel_MembersInjector implements MembersInjector<SinglePracticalDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SinglePracticalDetailsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SinglePracticalDetailsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SinglePracticalDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Sets Gson, then Application, asking each Provider at the moment of injection.
  @Override
  public void injectMembers(SinglePracticalDetailsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // A direct field write that relies on the model's fields being package-private in this same
  // package.
  public static void injectMGson(SinglePracticalDetailsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SinglePracticalDetailsModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
