/*
 * Sets the Gson and Application fields of an already constructed ClassVideoPlayModel.
 * injectMembers reads one value from each provider and passes it to the matching static setter.
 * The factory calls the same setters right after construction, so both paths assign the fields the
 * same way.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassVideoPlayModel_MembersInjector implements MembersInjector<ClassVideoPlayModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClassVideoPlayModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ClassVideoPlayModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ClassVideoPlayModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ClassVideoPlayModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field write with no null check; the injector lives in the model's package so it can
   * reach the field.
   */
  public static void injectMGson(ClassVideoPlayModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ClassVideoPlayModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
