/*
 * Sets the two @Inject fields of an existing MyPostDetailModel from their providers. It can set
 * both at once through injectMembers, or one at a time through the static helpers that the factory
 * calls.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPostDetailModel_MembersInjector implements MembersInjector<MyPostDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyPostDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyPostDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MyPostDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is injected before Application, and both are fetched from their providers on every call.
   */
  @Override
  public void injectMembers(MyPostDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The field is written directly, which works because mGson has package access and this class is
   * in the same package.
   */
  public static void injectMGson(MyPostDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyPostDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
