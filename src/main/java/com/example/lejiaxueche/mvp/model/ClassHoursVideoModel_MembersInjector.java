/*
 * Fills the Gson and Application fields of a ClassHoursVideoModel that already exists.
 * injectMembers takes one value from each stored provider and hands it to the static setters. The
 * factory also calls those setters directly right after it constructs a model.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassHoursVideoModel_MembersInjector implements MembersInjector<ClassHoursVideoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClassHoursVideoModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ClassHoursVideoModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ClassHoursVideoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ClassHoursVideoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field with no check, so a null Gson is stored as given; the field has to stay
   * visible to this package for the assignment to compile.
   */
  public static void injectMGson(ClassHoursVideoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ClassHoursVideoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
