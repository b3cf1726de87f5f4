/*
 * Fills the injectable Gson and Application fields of a MyPrizeModel that already exists.
 * injectMembers() takes one value from each provider and hands it to the static setters, which the
 * factory also calls directly. Because the setters assign the fields directly, those fields need
 * at least package access in MyPrizeModel.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPrizeModel_MembersInjector implements MembersInjector<MyPrizeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyPrizeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyPrizeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MyPrizeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyPrizeModel instance) {
    // Gson is set before Application, and neither setter checks for null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MyPrizeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyPrizeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
