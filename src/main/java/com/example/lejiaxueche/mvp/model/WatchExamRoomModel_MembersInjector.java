/*
 * Dagger members injector that sets WatchExamRoomModel's Gson and Application fields.
 * injectMembers pulls one value from each provider per call. The static setters are reused by the
 * factory once it has the values. They assign the fields directly, relying on the fields being
 * package-private and on this class sitting in the same package.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchExamRoomModel_MembersInjector
    implements MembersInjector<WatchExamRoomModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WatchExamRoomModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WatchExamRoomModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WatchExamRoomModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WatchExamRoomModel instance) {
    // The two assignments are independent, so swapping their order changes nothing.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WatchExamRoomModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WatchExamRoomModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
