/*
 * Assigns the Gson and Application fields of an existing CoachDetailModel. injectMembers pulls a
 * value from each provider and forwards it to the static setters. The factory reuses those setters
 * right after construction, so fields set either way receive the same treatment.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachDetailModel_MembersInjector implements MembersInjector<CoachDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CoachDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CoachDetailModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CoachDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CoachDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The field is written directly, so this class must remain in the model's package.
   */
  public static void injectMGson(CoachDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CoachDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
