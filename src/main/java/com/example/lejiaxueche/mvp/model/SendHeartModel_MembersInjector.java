/*
 * Fills a SendHeartModel's two injected fields from their providers, either both at once through
 * injectMembers or one at a time through the static setters. The factory calls the static setters
 * after construction.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendHeartModel_MembersInjector implements MembersInjector<SendHeartModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SendHeartModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SendHeartModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SendHeartModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SendHeartModel instance) {
    // Sets Gson first and then Application; each provider's get runs once per call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, so mGson must stay non-private and in this package for this to
   * compile.
   */
  public static void injectMGson(SendHeartModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SendHeartModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
