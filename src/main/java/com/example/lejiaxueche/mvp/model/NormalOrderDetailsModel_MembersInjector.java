/*
 * Sets the Gson and Application fields on an existing NormalOrderDetailsModel. injectMembers()
 * draws one value from each provider and calls the static setters. The factory also calls those
 * setters right after construction. Since the setters write the fields directly, the model's
 * fields must not be private.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormalOrderDetailsModel_MembersInjector
    implements MembersInjector<NormalOrderDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NormalOrderDetailsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NormalOrderDetailsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NormalOrderDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NormalOrderDetailsModel instance) {
    // Provider values are read on every call, so nothing is cached in this injector.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NormalOrderDetailsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NormalOrderDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
