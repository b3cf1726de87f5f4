/*
 * Writes Gson and Application into an existing CouponListModel's package-visible fields.
 * injectMembers takes them from stored providers, while the static setters take given values and
 * are also used by the factory.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponListModel_MembersInjector implements MembersInjector<CouponListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CouponListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CouponListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CouponListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CouponListModel instance) {
    // Each call asks the providers again, so whether the same Gson instance is reused depends on
    // how those providers are bound.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field write with no null check; passing null leaves the field null.
   */
  public static void injectMGson(CouponListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CouponListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
