/*
 * Assigns Gson and Application to an existing PracticalOrderDetailsModel. injectMembers takes one
 * value from each provider and passes it to the matching static setter. The factory calls the same
 * setters right after the constructor. Because the target fields are package-private, this class
 * must stay in the model's package.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticalOrderDetailsModel_MembersInjector
    implements MembersInjector<PracticalOrderDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PracticalOrderDetailsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PracticalOrderDetailsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PracticalOrderDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PracticalOrderDetailsModel instance) {
    // Both values are taken from the providers at call time, so the objects injected depend on how
    // those providers are scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PracticalOrderDetailsModel instance, Gson mGson) {
    // This stores the argument without any check, so a null from the provider ends up in the
    // field.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      PracticalOrderDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
