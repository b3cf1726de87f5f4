/*
 * Sets the two field-injected dependencies, Gson and Application, on a PracticalDetailsModel that
 * has already been constructed. injectMembers reads both providers and delegates to the static
 * setters. PracticalDetailsModel_Factory also calls those setters directly. They write
 * package-private fields, which only works because this class is in the model's package.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticalDetailsModel_MembersInjector
    implements MembersInjector<PracticalDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PracticalDetailsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PracticalDetailsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PracticalDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PracticalDetailsModel instance) {
    // The providers are read on every call, so injecting twice may assign new objects if a
    // provider is unscoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PracticalDetailsModel instance, Gson mGson) {
    // This is a direct assignment with no check, so whatever the provider returns, including null,
    // is stored.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      PracticalDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
