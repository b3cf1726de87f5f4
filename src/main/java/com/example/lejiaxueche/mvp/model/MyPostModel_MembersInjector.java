/*
 * Fills MyPostModel's two package-private @Inject fields from providers. MyPostModel_Factory.get()
 * uses the static helpers, and injectMembers lets Dagger set both fields at once.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPostModel_MembersInjector implements MembersInjector<MyPostModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyPostModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyPostModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MyPostModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyPostModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MyPostModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * There is no null check, so a null from the provider is stored as is.
   */
  public static void injectMApplication(MyPostModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
